/* Stand-in for the callback of Paytm's payment SDK (not served): how a transaction ends. */
package j8;

import android.os.Bundle;

public interface e_2 {
    /** The SDK reports a message. */
    void a(String message);

    /** The SDK refused the transaction's set-up. */
    void b(String message);

    /** No network. */
    void c();

    /** The payment page failed to load. */
    void d(int errorCode, String errorMessage, String failingUrl);

    /** The user cancelled. */
    void e(String message, Bundle data);

    /** The transaction's response: TXNAMOUNT, STATUS, TXNID, ORDERID, RESPMSG. */
    void f(Bundle response);
}
