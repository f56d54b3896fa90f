/*
 * Holds the shared BLE state that helper objects reach through its public fields; the constructor
 * hands this instance to a BleScanCallback and to the BleServiceConnection it binds with.
 * scanState turns a reported state into a listener call. connect stores targetDevice before asking
 * the service to connect, so the later CONNECTED or DISCONNECTED report carries that device.
 */
package garteto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.anfu.pos.library.bluetooth4.BluetoothLeService;

import java.util.ArrayList;
import java.util.List;

/**
 * The BLE side of BlueManager: scans through the adapter's LE scanner, keeps the devices found
 * that pass the name filters, and talks to the reader through the bound BluetoothLeService, whose
 * connection states come back through scanState.
 */
public final class BleConnection {
    /** The states that scanState receives. */
    public static final int SCAN_STOPPED = 0, CONNECTED = 1, DISCONNECTED = 2;

    /** A listener of scan and connection states. */
    public interface StateListener {
        void onStateChanged(int state);
    }

    public BluetoothLeService service;
    public ScannedDevice targetDevice;
    public final List<ScannedDevice> foundDevices = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BluetoothLeScanner scanner;
    public final BleScanCallback scanCallback = new BleScanCallback(this);
    public ConnectionListener callback;
    public ConnectionListener listener;
    /** Device names must start with one of these; null lets every device through. */
    public List<String> filters;
    public final StateListener scanState = state -> {
        // A stopped scan is reported as status 0; in the device call, CONNECTED becomes 1 and any
        // other state 0.
        if (state == SCAN_STOPPED) {
            listener.onStatusChanged(0);
        } else {
            callback.onDeviceStatusChanged(state == CONNECTED ? 1 : 0, targetDevice);
        }
    };

    public BleConnection(Context context, ConnectionListener callback) {
        this.callback = callback;
        // Both fields start as the same listener.
        this.listener = callback;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // scanner stays null on a phone without a Bluetooth adapter.
            scanner = adapter.getBluetoothLeScanner();
        }
        context.bindService(new Intent(context, BluetoothLeService.class), new BleServiceConnection(this), Context.BIND_AUTO_CREATE);
    }

    /** Connects to a device found by the scan; scanState reports when it is attached. */
    public void connect(ScannedDevice device) {
        targetDevice = device;
        // service is not set in this class; if it is still null, this throws a
        // NullPointerException.
        service.connect(device.address);
    }
}
