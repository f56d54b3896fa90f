/*
 * A class with no members at all; its instances hold no data.
 */
package com.app.sharimpaymobile.Dto.Response;

public class wallet_transfer_Response {
}
