/*
 * Declares a class with no members, so an instance carries no values.
 */
package com.app.sharimpaymobile.Dto.Response;

public class remitter_regres_dto {
}
