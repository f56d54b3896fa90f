/*
 * Stops a BLE scan. It first reports state 0 to the connection's scan-state listener, then stops
 * the scanner with the connection's scanCallback.
 */
package garteto;

public final class ScanStopTask implements Runnable {
    public final BleConnection connection;

    public ScanStopTask(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        BleConnection connection = this.connection;
        connection.scanState.onStateChanged(0);
        connection.scanner.stopScan(connection.scanCallback);
    }
}
