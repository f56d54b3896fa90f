/*
 * Binds a BluetoothLeService to a BleConnection when the Android service connects. The service is
 * stored on the connection, and its BluetoothManager and adapter are filled in only if missing.
 * The connection's scan-state listener is attached only when both the manager and the adapter are
 * present. On disconnect the connection's service reference is cleared, so code using it must
 * check for null.
 */
package garteto;

import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.anfu.pos.library.bluetooth4.BluetoothLeService;

public final class BleServiceConnection implements ServiceConnection {
    public final BleConnection connection;

    public BleServiceConnection(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Log.e("BleDevice", "onServiceConnected");
        // The binder is cast to LocalBinder; a binder of any other type makes this cast throw
        // ClassCastException.
        BluetoothLeService service = ((LocalBinder) iBinder).service;
        // Assigned before the null check, so a null service also replaces any earlier reference on
        // the connection.
        this.connection.service = service;
        if (service == null) {
            Log.e("BleDevice", "error. mBluetoothLeService == null");
            return;
        }
        boolean initialized = false;
        // Each field is fetched only while still null, so a repeated connection reuses the
        // existing manager and adapter; the assignment inside the condition both fills the field
        // and tests the result.
        if (service.bluetoothManager == null && (service.bluetoothManager = (BluetoothManager) service.getSystemService(Context.BLUETOOTH_SERVICE)) == null) {
            Log.e(BluetoothLeService.TAG, "Unable to initialize BluetoothManager.");
        } else if (service.bluetoothAdapter != null || (service.bluetoothAdapter = service.bluetoothManager.getAdapter()) != null) {
            initialized = true;
        } else {
            Log.e(BluetoothLeService.TAG, "Unable to obtain a BluetoothAdapter.");
        }
        if (!initialized) {
            Log.e("BleDevice", "Unable to initialize Bluetooth");
            return;
        }
        Log.e("BleDevice", "onServiceConnected::mBluetoothLeService initialize success");
        // Reached only when both manager and adapter exist; on any failure above, no listener is
        // attached.
        this.connection.service.stateListener = this.connection.scanState;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.e("BleDevice", "onServiceDisconnected");
        this.connection.service = null;
    }
}
