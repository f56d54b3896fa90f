/*
 * Holds the service that created it, so a local bind can hand the BluetoothLeService object itself
 * to whoever receives this Binder.
 */
package garteto;

import android.os.Binder;

import com.anfu.pos.library.bluetooth4.BluetoothLeService;

/** The binder through which a bound BluetoothLeService hands itself to BleServiceConnection. */
public final class LocalBinder extends Binder {
    public final BluetoothLeService service;

    public LocalBinder(BluetoothLeService service) {
        this.service = service;
    }
}
