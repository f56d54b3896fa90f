/* Stand-in for the view ids of Fingpay's micro-ATM SDK (not served); its resources are in stubs/res. */
package com.fingpay.microatmsdk;

public final class ViewIds {
    public static final int tv_message_fingpay = R.id.tv_message_fingpay;
    public static final int btn_ok_fingpay = R.id.btn_ok_fingpay;
}
