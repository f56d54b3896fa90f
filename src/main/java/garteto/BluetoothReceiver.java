/*
 * BluetoothReceiver handles classic Bluetooth broadcasts for a BlueManager, reading and updating
 * its state through BlueManager's static accessors. A discovered device passes up to three gates
 * before it is added to the found list: an address check, an optional UUID match, and a name
 * filter. It then triggers onStatusChanged(1). Discovery ending reports status 0. A link
 * disconnect reports onDeviceStatusChanged(2) for the current device. Bond, scan mode, adapter
 * state and pairing request broadcasts are only logged.
 */
package garteto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.util.Log;

public final class BluetoothReceiver extends BroadcastReceiver {

    /**
     * 蓝牙管理对象
     */
    private BlueManager manager;

    /**
     * 保存最新发现的蓝牙设备
     */
    private BluetoothDevice device;

    public BluetoothReceiver(BlueManager manager) {
        this.manager = manager;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.e("actionOnReceive", action);
        // This check stands apart from the if/else-if chain below, so the finished action is
        // tested against that chain too, where it matches no branch.
        if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            // 搜索结束
            BlueManager.getCallback(manager).onStatusChanged(0);
        }
        // 获取收到的消息类型
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // 获取蓝牙设备
            device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // Checked before any logging or UUID work. When containsAddress returns true for this
            // address, the broadcast is ignored.
            boolean alreadyDiscovered = BleUtils.containsAddress(
                    device.getAddress(),
                    BlueManager.getFoundDevices(manager));

            if (alreadyDiscovered) {
                // 添加了列表，所以不搜索
                return;
            }
            BleUtils.logDebug("BlueManager", "Found Device>>>Name::"
                    + device.getName() + ">>>Address::getAddress::"
                    + device.getAddress());

            boolean fFilterMatch = false;
            // A null paired-address list turns UUID filtering off, and every device goes on to the
            // name filter.
            if (BlueManager.getPairedAddresses(manager) == null) {
                fFilterMatch = true;
            } else {
                ParcelUuid[] devParcelUuids;
                devParcelUuids = device.getUuids();
                // With UUID filtering on, a device that exposes no UUIDs is dropped without being
                // logged as a match failure.
                if (devParcelUuids == null) {
                    return;
                }
                else {
                    for (int i = 0; i < devParcelUuids.length; i++) {
                        BleUtils.logDebug("BlueManager", "i::" + i + ">>>Uuid::"
                                + devParcelUuids[i]);
                    }
                }
                /*
                 * 遍历设备的UUid列表，只要其中存在一个与过滤列表相同的UUid则该设备匹配成功
                 */
                for (int i = 0; i < devParcelUuids.length; i++) {
                    String bleUUid = devParcelUuids[i].toString();
                    for (String uuid : BlueManager
                            .getPairedAddresses(manager)) {
                        if (bleUUid.equalsIgnoreCase(uuid)) {
                            fFilterMatch = true;
                            break;
                        }
                    }

                    if (fFilterMatch) {
                        break;
                    }
                }
            }

            BleUtils.logDebug("BlueManager", "fFilterMatch::" + fFilterMatch);

            if (fFilterMatch) {
                // 判断是否的到过相同的设备
                boolean alreadyDiscoveredTwo = BleUtils.containsAddress(
                        device.getAddress(),
                        BlueManager.getFoundDevices(manager));

                if (alreadyDiscoveredTwo) {
                    // 已经过相同的设备
                    return;
                }

                BleUtils.logDebug("BlueManager", "onDeviceDiscovered...");
                // 发现的设备名称可能为空
                String deviceName;
                deviceName = device.getName();
                if (deviceName == null) {
                    BleUtils.logError("BlueManager", "设备名称为空...地址::"
                            + device.getAddress());
                    // For an unnamed device the address minus its colons becomes the name, so
                    // "00:11:22:33:44:55" yields "001122334455". That derived name is what the
                    // name filter below sees.
                    deviceName = device.getAddress().replace(":", "");
                    BleUtils.logDebug("BlueManager", "获得设备名称::" + deviceName);
                }

                ScannedDevice scannedDevice = new ScannedDevice(deviceName,
                        device.getAddress(), "");

                // 过滤设备
                boolean match = BleUtils.matchesFilter(scannedDevice.name,
                        BlueManager.getPairedNames(manager));

                // 过滤不匹配的设备
                if (match) {
                    BlueManager.getFoundDevices(manager).add(
                            scannedDevice);
                    // Status 1 is raised only after the device is in the list, so listeners
                    // reading the list see it.
                    BlueManager.getCallback(manager).onStatusChanged(1);
                } else {
                    return;
                }

            } else {
                return;
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {// 判断它是否是断开动作
            BleUtils.logDebug("BlueManager", "蓝牙连接断开");
            // A disconnect with no current device is not reported, because the callback would need
            // a device to pass.
            if (BlueManager.getCurrentDevice(manager) == null) {
                return;
            }
            BlueManager.getCallback(manager)
                    .onDeviceStatusChanged(2,
                            BlueManager.getCurrentDevice(manager));
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            BleUtils.logDebug("BlueManager", "ACTION_BOND_STATE_CHANGED。。。");
            device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // The bond states are only logged. BOND_NONE falls through to default, which just
            // breaks.
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_BONDING:
                    Log.i("BlueToothTestActivity", "正在配对......");
                    break;

                case BluetoothDevice.BOND_BONDED:
                    Log.i("BlueToothTestActivity", "完成配对");
                    Log.i("BlueToothTestActivity", "完成配对---连接设备----");
                    break;

                case BluetoothDevice.BOND_NONE:
                    Log.i("BlueToothTestActivity", "取消配对");

                default:
                    break;
            }
        } else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
            BleUtils.logDebug("BlueManager", "ACTION_SCAN_MODE_CHANGED");

        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            BleUtils.logDebug(
                    "BlueManager",
                    "ACTION_STATE_CHANGED>>>bleState::"
                            + intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE, 0));
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            BleUtils.logDebug("BlueManager", "PAIRING_REQUEST...");
            // Both extras fall back to BluetoothDevice.ERROR when absent, so a missing key logs
            // that value.
            Log.e("BlueManager", "type:" + intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.ERROR));
            Log.e("BlueManager", "pairingKey:" + intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, BluetoothDevice.ERROR));
        }
    }

}
