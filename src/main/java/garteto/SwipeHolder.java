/*
 * Turns each message code from SwipeController into the matching ScanListener call. It reads the
 * controller's callback, device list and last response when the message is handled, not when it
 * was sent. Codes it does not know are ignored.
 */
package garteto;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

/** Turns the controller's message codes into ScanListener calls, on the main thread. */
public final class SwipeHolder extends Handler {
    public final SwipeController swipeController;

    public SwipeHolder(SwipeController swipeController) {
        // Tied to the main looper, so listener calls run on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.swipeController = swipeController;
    }

    @Override
    public void handleMessage(Message message) {
        ScanListener listener = swipeController.callback;
        switch (message.what) {
            case 1001:
                listener.onConnected();
                break;
            case 1002:
                listener.onDisconnected();
                break;
            case 1004:
                listener.onError();
                break;
            case 1063:
                listener.onDevicesFound(swipeController.devices);
                break;
            case 1064:
                listener.onScanComplete();
                break;
            case 1026:
                Map<String, String> result = swipeController.dealPBOCTransTLV(swipeController.lastResponse);
                // When parsing gives null, the listener is not told about that reply at all.
                if (result != null) {
                    listener.onDataReceived(result);
                }
                break;
            default:
                break;
        }
    }
}
