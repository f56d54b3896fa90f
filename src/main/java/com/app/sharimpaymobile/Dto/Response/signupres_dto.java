/*
 * An empty type: it declares no fields, getters or other methods.
 */
package com.app.sharimpaymobile.Dto.Response;

public class signupres_dto {
}
