/*
 * An empty class: nothing is declared in it, so it holds no values.
 */
package com.app.sharimpaymobile.Dto.Response;

public class updatestatus_res_dto {
}
