/* Stand-in for the style ids of Fingpay's micro-ATM SDK (not served); its resources are in stubs/res. */
package com.fingpay.microatmsdk;

public final class Styles {
    public static final int CustomAlertDialog = R.style.CustomAlertDialog;
}
