package com.app.sharimpaymobile.Activity;

/** The receipt of a Paytm payment, shown as Thankyou_page shows its details. */
public class Paytm_gateway_thankyou extends Thankyou_page {
}
