/*
 * BleScanCallback receives results from the Android BLE scanner on behalf of a BleConnection and
 * grows that connection's list of found devices. onScanResult drops devices that report no name or
 * whose address BleUtils.containsAddress finds in manager.foundDevices. It wraps the rest in a
 * ScannedDevice and keeps it only if BleUtils.matchesFilter accepts its name against
 * manager.filters. It then notifies manager.callback with status 1. Batch results and scan
 * failures are only logged, so neither adds devices.
 */
package garteto;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import java.util.List;

public final class BleScanCallback extends ScanCallback {

    /**
     * manager
     */
    public final BleConnection manager;

    /**
     * 构造方法
     *
     * @param manager manager
     */
    public BleScanCallback(BleConnection manager) {
        this.manager = manager;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.bluetooth.le.ScanCallback#onBatchScanResults(java.util.List)
     */
    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        Log.e("BleDevice", "onBatchScanResults");
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.bluetooth.le.ScanCallback#onScanFailed(int)
     */
    @Override
    public void onScanFailed(int errorCode) {
        Log.e("BleDevice", "onScanFailed->errorCode:" + errorCode);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.bluetooth.le.ScanCallback#onScanResult(int,
     * android.bluetooth.le.ScanResult)
     */
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        /*
         * 扫描结果
         */
        BluetoothDevice device = result.getDevice();
        int signalStrength = result.getRssi();
        String deviceName = device.getName();
        String deviceAddress = device.getAddress();
        Log.d("BleDevice", "onScanResult() find device. name = "
                + deviceName + " address = " + deviceAddress);

        // Devices advertising no name end here, so they can never reach foundDevices or the name
        // filter.
        if (deviceName == null) {
            Log.e("BleDevice", "return because name is null.");
            return;
        }

        boolean alreadyDiscovered = BleUtils.containsAddress(deviceAddress,
                manager.foundDevices);

        if (alreadyDiscovered) {
            return;
        }

        // The third field is always the empty string for scanned devices.
        ScannedDevice scannedDevice = new ScannedDevice(deviceName,
                deviceAddress, "");
        boolean match = BleUtils.matchesFilter(scannedDevice.name,
                manager.filters);

        if (match) {
            manager.foundDevices.add(scannedDevice);
            // Status 1 is sent once for each device added, not once per scan result.
            manager.callback.onStatusChanged(1);
        }
    }
}
