/*
 * Sends a cancel command (class 29, code 8, one payload byte 00) through the swipe controller's
 * BlueManager, passing 10 as the second argument of sendBytes. The reply is only logged; nothing
 * is returned or stored.
 */
package garteto;

public final class CancelTransTask implements Runnable {

    public final SwipeHolder controller;

    public CancelTransTask(SwipeHolder holder) {
        this.controller = holder;
    }

    @Override
    public final void run() {
        BlueManager blueManager = this.controller.swipeController.blueManager;
        BleUtils.logDebug("BlueManager", "cancleTrans()");
        blueManager.clearBuffer();
        byte[] request = BleUtils.hexToBytes("00");
        request = ApduBuilder.build((char) 29, (char) 8, blueManager.sendSequence, request);
        // lastSent holds the framed request, built with the manager's current sendSequence.
        blueManager.lastSent = request;
        byte[] response = blueManager.sendBytes(request, 10);
        HexLogger.logHex(response, new StringBuilder("receiveRes::"), "BlueManager");
        // At least 6 bytes are needed because the status pair sits at indexes 4 and 5; a null or
        // shorter reply is ignored.
        if (response != null && response.length >= 6) {
            byte idHigh = response[1];
            byte idLow = response[2];
            BleUtils.logDebug("BlueManager", new StringBuilder("id::").append(BleUtils.bytesToHex(new byte[]{idHigh, idLow})).toString());
            // The status bytes are logged only when bytes 1 and 2 echo the sent ids 0x1D and 0x08.
            if ((char) (idHigh & 0xff) == '\u001d' && (char) (idLow & 0xff) == '\b') {
                byte statusHigh = response[4];
                byte statusLow = response[5];
                BleUtils.logDebug("BlueManager", new StringBuilder("id::").append(BleUtils.bytesToHex(new byte[]{statusHigh, statusLow})).toString());
            }
        }
    }
}
