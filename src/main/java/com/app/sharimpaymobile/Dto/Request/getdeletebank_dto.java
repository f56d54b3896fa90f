/*
 * Declares an empty class with no fields, constructors or methods, so its instances carry no data.
 */
package com.app.sharimpaymobile.Dto.Request;

public class getdeletebank_dto {
}
