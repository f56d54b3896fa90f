/*
 * Declares an empty class with no fields or methods, so it holds no reply data.
 */
package com.app.sharimpaymobile.Dto.Response;

public class getStates_res_dto {
}
