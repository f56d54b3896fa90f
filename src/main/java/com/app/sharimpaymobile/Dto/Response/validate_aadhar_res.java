/*
 * Declares a class with no fields or methods; its instances keep no data.
 */
package com.app.sharimpaymobile.Dto.Response;

public class validate_aadhar_res {
}
