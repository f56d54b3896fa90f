/*
 * Stand-in for Anfu's BLE service library (not served). There is no radio here: the service
 * "connects" to the card-reader stand-in (reader.CardReader) at its address and hands it each
 * frame, returning the reader's reply frame. Connection states go to stateListener.
 */
package com.anfu.pos.library.bluetooth4;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.IBinder;

import garteto.BleConnection;
import garteto.LocalBinder;

import reader.CardReader;

public class BluetoothLeService extends Service {
    public static final String TAG = "BluetoothLeService";

    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BleConnection.StateListener stateListener;
    /** The reader within reach, as a phone would see it by its address. */
    public CardReader reader = new CardReader();
    private boolean connected;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    public void connect(String address) {
        connected = reader.address.equalsIgnoreCase(address);
        if (stateListener != null) {
            stateListener.onStateChanged(connected ? BleConnection.CONNECTED : BleConnection.DISCONNECTED);
        }
    }

    /** The reader's reply to the frame; empty when no reader is connected. */
    public byte[] sendAndReceive(byte[] frame, int timeoutSec) {
        // timeoutSec is ignored in this stub: the reader's reply comes back at once, so no wait
        // can ever run out.
        return connected ? reader.answer(frame) : new byte[0];
    }
}
