/*
 * An empty class without members, so an object of it carries nothing.
 */
package com.app.sharimpaymobile.Dto.Response;

public class validate_aadharotp_res {
}
