/*
 * Holds a classic Bluetooth link shared by senders and a receive thread. receiveThread is created
 * but not started here; it needs bluetoothSocket set and connected true. It then appends incoming
 * bytes to receiveBuffer under this object's lock and refreshes bufDataSize. A write or read
 * failure clears connected, which ends receiving and makes later writes return -1.
 */
package garteto;

import android.bluetooth.BluetoothSocket;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/**
 * A classic (RFCOMM) link to the reader. Bytes read by receiveThread collect in receiveBuffer,
 * bufDataSize counting them; sendBytes polls that count until a reply or outTime seconds after
 * sendTime.
 */
public final class BlueSocket {
    public static int sdkLevel = Build.VERSION.SDK_INT;
    /**
     * It is read once per instance, when receiveBuffer is allocated; changing it later affects
     * only new sockets.
     */
    public static int bufferSize = 3072;

    public BluetoothSocket bluetoothSocket;
    public volatile boolean connected;
    public volatile boolean ready;
    public volatile boolean receiveThreadStarted;
    public volatile boolean stopReading;
    public volatile boolean timedOut;
    public volatile int bufDataSize;
    public int readPos;
    public int writePos;
    public int outTime;
    public long sendTime;
    public byte state;
    public byte[] receiveBuffer = new byte[bufferSize];
    public final Thread receiveThread = new Thread(this::receive, "BlueSocket");

    /** Writes the frame and starts the reply's clock; the count written, or -1 when not connected. */
    public int send(byte[] bytes, int timeoutSec) {
        // sendTime is in milliseconds, while outTime stays in seconds.
        sendTime = System.currentTimeMillis();
        outTime = timeoutSec;
        timedOut = false;
        return write(bytes, timeoutSec);
    }

    public int write(byte[] bytes, int timeoutSec) {
        if (!connected || bluetoothSocket == null) {
            return -1;
        }
        try {
            bluetoothSocket.getOutputStream().write(bytes);
            return bytes.length;
        } catch (IOException e) {
            connected = false;
            return -1;
        }
    }

    public void markState(byte state) {
        this.state = state;
    }

    public void updateState(byte state) {
        this.state = state;
    }

    private void receive() {
        receiveThreadStarted = true;
        byte[] chunk = new byte[256];
        try {
            InputStream in = bluetoothSocket.getInputStream();
            int count;
            // connected is checked only between reads; a blocked read returns only when bytes
            // arrive or the stream ends with -1.
            while (connected && (count = in.read(chunk)) > 0) {
                synchronized (this) {
                    if (writePos + count > receiveBuffer.length) {
                        // Overflow drops the rest of the chunk: with writePos at 3000 and 100
                        // bytes read, only 72 fit in 3072.
                        count = receiveBuffer.length - writePos;
                    }
                    System.arraycopy(chunk, 0, receiveBuffer, writePos, count);
                    writePos += count;
                    bufDataSize = writePos - readPos;
                }
            }
        } catch (IOException e) {
            connected = false;
        }
    }
}
