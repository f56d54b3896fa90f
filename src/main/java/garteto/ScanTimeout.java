/*
 * When run, it stops the connection's scan by running a new ScanStopTask on the calling thread.
 */
package garteto;

/** Ends an LE scan that is still running when its time is up. */
public final class ScanTimeout implements Runnable {
    public final BleConnection connection;

    public ScanTimeout(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        new ScanStopTask(connection).run();
    }
}
