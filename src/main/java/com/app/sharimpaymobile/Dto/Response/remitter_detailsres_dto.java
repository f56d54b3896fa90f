/*
 * An empty class with no fields or methods; its instances hold nothing.
 */
package com.app.sharimpaymobile.Dto.Response;

public class remitter_detailsres_dto {
}
