/*
 * Declares an empty type with no fields, so it stores no values.
 */
package com.app.sharimpaymobile.Dto.Response;

public class verify_benefres_dto {
}
