/*
 * Declares an empty class with no members; instances of it carry nothing.
 */
package com.app.sharimpaymobile.Dto.Response;

public class transaction_historyres_dto {
}
