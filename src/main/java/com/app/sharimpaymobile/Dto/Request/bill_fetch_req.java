/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.app.sharimpaymobile.Dto.Request;

public class bill_fetch_req {
}
