/*
 * Sends the same frame as the cancel task (command 29/8, payload 00) straight through the
 * transport. Classic mode writes it with the socket handler; LE mode goes through the BLE service.
 * The outcome is only logged as sendCount.
 */
package garteto;

public final class SendOrderTask implements Runnable {

    public final SwipeHolder controller;

    public SendOrderTask(SwipeHolder holder) {
        this.controller = holder;
    }

    @Override
    public final void run() {
        BlueManager blueManager = this.controller.swipeController.blueManager;
        blueManager.clearBuffer();
        byte[] request = BleUtils.hexToBytes("00");
        // Framed with the manager's current sendSequence and kept in lastSent, as other senders
        // do.
        byte[] order = ApduBuilder.build((char) 29, (char) 8, blueManager.sendSequence, request);
        blueManager.lastSent = order;
        if (order != null) {
            HexLogger.logHex(order, new StringBuilder("sendOrder_onlySend::endBytes::"), "BlueManager");
        } else {
            BleUtils.logError("BlueManager", "sendBytes is null...");
        }
        StringBuilder builder = new StringBuilder("connectDevice == null:");
        // In classic mode this ends as the byte count written, or 0 on failure. In LE mode it
        // stays 1 unless the reply is one byte or shorter.
        int sendCount = 1;
        BleUtils.logError("BlueManager", builder.append(blueManager.socketHandler == null).toString());
        if (!blueManager.leMode) {
            BlueSocketHandler blueSocketHandler = blueManager.socketHandler;
            // The socket's ready flag is copied into connected before writing, so the handler's
            // flag is refreshed even when order is null.
            if ((blueSocketHandler.connected = blueSocketHandler.socket.ready) && order != null) {
                HexLogger.logHex(order, new StringBuilder("orderStr::"), "ConnectDevice");
                sendCount = blueSocketHandler.socket.write(order, 30);
                BleUtils.logDebug("ConnectDevice", "l::".concat(String.valueOf(sendCount)));
                // A partial write counts as failure; for example, writing 7 of 8 bytes sets
                // sendCount to 0.
                if (sendCount != order.length) {
                    sendCount = 0;
                }
            } else {
                sendCount = 0;
            }
        } else {
            BleConnection bleConnection = blueManager.bleConnection;
            if (order != null) {
                HexLogger.logHex(order, new StringBuilder("orderStr::"), "BleDevice");
                // In LE mode only the reply's length is checked; a reply of one byte or fewer
                // counts as failure.
                if (bleConnection.service.sendAndReceive(order, 30).length <= 1) {
                    sendCount = 0;
                }
            } else {
                sendCount = 0;
            }
        }
        BleUtils.logDebug("BlueManager", "cancleTrans_onlySend::sendCount::" + sendCount);
    }
}
