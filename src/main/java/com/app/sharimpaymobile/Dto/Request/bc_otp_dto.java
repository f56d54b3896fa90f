/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.app.sharimpaymobile.Dto.Request;

public class bc_otp_dto {
}
