/*
 * Declares an empty class; an object of it stores no data at all.
 */
package com.app.sharimpaymobile.Dto.Response;

public class statecity_dto {
}
