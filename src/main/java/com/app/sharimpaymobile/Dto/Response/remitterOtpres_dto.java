/*
 * Declares an empty class: no fields or methods, so instances carry no data.
 */
package com.app.sharimpaymobile.Dto.Response;

public class remitterOtpres_dto {
}
