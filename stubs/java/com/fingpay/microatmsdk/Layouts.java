/* Stand-in for the layout ids of Fingpay's micro-ATM SDK (not served); its resources are in stubs/res. */
package com.fingpay.microatmsdk;

public final class Layouts {
    public static final int fingpay_custom_dialog = R.layout.fingpay_custom_dialog;
}
