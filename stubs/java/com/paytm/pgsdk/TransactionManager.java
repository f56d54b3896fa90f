/*
 * Stand-in for Paytm's payment SDK (not served). No payment can be made here: a transaction ends
 * unpaid (STATUS TXN_FAILURE) unless a test has called setPaidForTest(true) itself.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

import j8.e_2;

import java.util.UUID;

public class TransactionManager {
    private static boolean paidForTest;

    private final PaytmOrder order;
    private final e_2 callback;

    public TransactionManager(PaytmOrder order, e_2 callback) {
        this.order = order;
        this.callback = callback;
    }

    /** For tests only: whether the next transactions report a payment. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Whether the Paytm app may be invoked rather than the web page: there is no Paytm app here. */
    public void o(boolean appInvoke) {
    }

    /**
     * The activity and requestCode are ignored and f runs before this returns, unlike Paytm's SDK,
     * which opens its payment flow from the activity and reports later.
     */
    public void startTransaction(Activity activity, int requestCode) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.orderId);
        response.putString("TXNAMOUNT", order.amount);
        response.putString("STATUS", paidForTest ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("TXNID", paidForTest ? UUID.randomUUID().toString() : "");
        response.putString("RESPMSG", paidForTest ? "Txn Success" : "Payment not completed: no payment can be made here");
        callback.f(response);
    }
}
