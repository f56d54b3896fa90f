/*
 * LeScanListener is the pre-Lollipop BluetoothAdapter.LeScanCallback counterpart of
 * BleScanCallback, applying the same rules to a BleConnection. A device is dropped if it has a
 * null name or containsAddress reports its address in foundDevices. Otherwise it is added as a
 * ScannedDevice when its name passes manager.filters, followed by onStatusChanged(1).
 */
package garteto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * The annotation silences warnings about using the deprecated LeScanCallback interface.
 */
@SuppressWarnings("deprecation")
public final class LeScanListener implements BluetoothAdapter.LeScanCallback {

    /**
     * manager
     */
    public final BleConnection manager;

    /**
     * 构造方法
     *
     * @param manager manager
     */
    public LeScanListener(BleConnection manager) {
        this.manager = manager;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.bluetooth.BluetoothAdapter.LeScanCallback#onLeScan(android.
     * bluetooth.BluetoothDevice, int, byte[])
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        /**
         * 扫描结果
         */
        String deviceName = device.getName();
        String deviceAddress = device.getAddress();
        Log.d("BleDevice", "onLeScan() find device. name = " + deviceName
                + " address = " + deviceAddress);

        // Unnamed devices are rejected before the address check, as in BleScanCallback.
        if (deviceName == null) {
            Log.e("BleDevice", "return because name is null.");
            return;
        }
        boolean alreadyDiscovered = BleUtils.containsAddress(deviceAddress,
                manager.foundDevices);

        if (alreadyDiscovered) {
            return;
        }

        ScannedDevice scannedDevice = new ScannedDevice(deviceName,
                deviceAddress, "");
        boolean match = BleUtils.matchesFilter(scannedDevice.name,
                manager.filters);

        if (match) {
            manager.foundDevices.add(scannedDevice);
            manager.callback.onStatusChanged(1);
        }

    }
}
