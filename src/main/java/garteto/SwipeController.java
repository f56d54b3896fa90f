/*
 * Drives a Bluetooth card reader through BlueManager. It scans for devices in classic or LE mode,
 * queries device info, reads a stored electronic signature in blocks, and turns a card
 * transaction's TLV tags into named result fields. Results and numeric state codes go to the
 * ScanListener callback, while DeviceStateListener writes connection state (currentDevice,
 * deviceAttached, devices, deviceInfo) into the public fields here. Device replies are maps keyed
 * by TLV tag, with tag "0000" holding a status: "0000" is success, "0001" is reported as 1001, and
 * "0002" returns without a callback.
 */
package garteto;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SwipeController
{

    public int transTypeCase;
    public ScannedDevice currentDevice;
    public String deviceVersion;
    public DeviceInfoLog deviceInfo;
    public Map<String, String> lastResponse;
    public Context context;
    public ScanListener callback;
    public BlueManager blueManager;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Refilled by DeviceStateListener each time a scan reports status 1.
     */
    public List<ScannedDevice> devices;
    /**
     * Holds the last signature block reply. After a full read, its tag 01 is replaced by the
     * joined signature and the map is handed to the listener.
     */
    public Map<String, String> signatureResult;
    public Map<String, String> responseMap;
    public int tradeType;
    public String pendingText;
    public String cardNumber;
    /**
     * Set for the duration of the exchange in getDeviceInfo. A call made while it is set gets
     * state 1008 instead of a second exchange.
     */
    public boolean communicating;
    public boolean busy;
    public boolean waiting;
    /**
     * Set by getDeviceInfo from the firmware version prefix.
     */
    public boolean enabled;
    /**
     * Written by DeviceStateListener. getDeviceInfo reports onDisconnected while this is false.
     */
    public boolean deviceAttached;
    public ConnectionListener stateListener;
    public Handler uiHandler;
    public int state;
    public String lastMessage;
    public String pendingData;
    /** The amount of the next PBOC transaction. */
    public String amount;

    /**
     * Fields are reset to defaults before context and listener are stored. The state listener and
     * handler are built around this instance, and the listener goes to BlueManager.getInstance so
     * device events land in this controller's fields. getDefaultAdapter gives null on hardware
     * without Bluetooth, which makes startScanDevice return early.
     */
    public SwipeController(Context context, ScanListener listener)
    {
        this.context = null;
        callback = null;
        blueManager = null;
        bluetoothAdapter = null;
        devices = new ArrayList<>();
        signatureResult = null;
        responseMap = null;
        tradeType = 0;
        pendingText = "";
        cardNumber = "";
        communicating = false;
        busy = false;
        waiting = false;
        enabled = false;
        deviceAttached = false;
        stateListener = new DeviceStateListener(this);
        uiHandler = new SwipeHolder(this);
        state = 0;
        lastMessage = "";
        pendingData = "";
        this.context = context;
        callback = listener;
        blueManager = BlueManager.getInstance(context, stateListener);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Reads the device's stored signature. Tag 01 of map gives its length as one to four hex
     * digits. queryESignature is then called once per 200-unit block and once for any remainder,
     * and tag 01 of each reply is concatenated. Status "0007" calls onError, and a missing or
     * over-long length reports 4001. A failed block reply, a null manager or an empty result each
     * report 1001.
     */
    public static void dealGetESignatureLength(SwipeController controller, Map<String, String> map)
    {
        BleUtils.log("CAFSwipeController", "dealGetESignatureLength...");
        String status = map.get("0000");
        if ("0001".equals(status))
        {
            controller.callback.onScanStateChanged(1001);
            return;
        }
        if ("0002".equals(status) || "0006".equals(status))
        {
            return;
        }
        if ("0007".equals(status))
        {
            controller.callback.onError();
            return;
        }
        String lengthHex = map.get("01");
        if (lengthHex != null && lengthHex.length() != 0 && lengthHex.length() <= 4)
        {
            // At most four hex digits keep the value within 0..65535, so parseInt cannot overflow,
            // though non-hex text throws NumberFormatException.
            int dataLength = Integer.parseInt(lengthHex, 16);
            BleUtils.log("CAFSwipeController", (new StringBuilder("dealGetESignatureLength...iDataLen = ")).append(String.valueOf(dataLength)).toString());
            // the signature is read in blocks of 200
            int blocks = dataLength / 200;
            // From here on dataLength holds only the remainder. For example, "012C" is 300: one
            // 200-byte read at offset 0, then 100 bytes at offset 200. "0258" is 600: three full
            // reads and no remainder.
            dataLength %= 200;
            String signature = "";
            int block = 0;
            BlueManager manager;
            while (block < blocks)
            {
                manager = controller.blueManager;
                if (manager == null)
                {
                    BleUtils.logWarn("CAFSwipeController", "dealGetESignatureLength... mBlueManager is null");
                    return;
                }
                // Block n starts at offset n * 200, so block 2 reads from 400.
                controller.signatureResult = manager.queryESignature(block * 200, 200);
                if (!"0000".equals(controller.signatureResult.get("0000")))
                {
                    controller.callback.onScanStateChanged(1001);
                    return;
                }
                signature += controller.signatureResult.get("01");
                block++;
            }

            if (dataLength > 0)
            {
                manager = controller.blueManager;
                if (manager == null)
                {
                    BleUtils.logWarn("CAFSwipeController", "dealGetESignatureLength... mBlueManager is null");
                    return;
                }
                controller.signatureResult = manager.queryESignature(blocks * 200, dataLength);
                if (!"0000".equals(controller.signatureResult.get("0000")))
                {
                    controller.callback.onScanStateChanged(1001);
                    return;
                }
                signature += controller.signatureResult.get("01");
            }
            // A length of "0000" makes no queries at all and lands here with 1001.
            if (signature.length() <= 0)
            {
                BleUtils.logWarn("CAFSwipeController", (new StringBuilder("dealGetESignatureLength... error,signatureData::")).append(signature).toString());
                controller.callback.onScanStateChanged(1001);
                return;
            }
            // The whole signature goes to the listener under tag 01, as each block came.
            controller.signatureResult.put("01", signature);
            controller.callback.onDataReceived(controller.signatureResult);
        } else
        {
            controller.callback.onScanStateChanged(4001);
            return;
        }
    }

    /**
     * Converts a card transaction reply into named fields, or reports a state and returns null.
     * Status "0003" reports 2006. DF75 is parsed as a decimal string but compared with hex
     * constants. "9000" equals 0x2328 and sets NEEDPIN to 00. "9075" (0x2373) or "0" sets NEEDPIN
     * to 01. Any other code goes straight to onScanStateChanged. Tag 55 becomes ICDATA in both
     * accepted cases.
     */
    final Map<String, String> dealPBOCTransTLV(Map<String, String> map)
    {
        Map<String, String> result = HexLogger.newMap("CAFSwipeController", "dealPBOCTransTLV...");
        String value = map.get("0000");
        if ("0001".equals(value))
        {
            callback.onScanStateChanged(1001);
            return null;
        }
        if ("0002".equals(value))
        {
            return null;
        }
        if ("0003".equals(value))
        {
            callback.onScanStateChanged(2006);
            return null;
        }
        // Without DF75 the map comes back with none of the card fields rather than null.
        value = map.get("DF75");
        if (value != null)
        {
            int resultCode;
            try
            {
                resultCode = Integer.parseInt(value);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                return null;
            }
            if (resultCode == 0x2328)
            {
                result.put("ICDATA", map.get("55"));
                result.put("NEEDPIN", "00");
            } else
            if (resultCode == 0x2373 || resultCode == 0)
            {
                result.put("ICDATA", map.get("55"));
                result.put("NEEDPIN", "01");
            } else
            {
                callback.onScanStateChanged(resultCode);
                return null;
            }
            // Tag 57 is required, and its absence reports 2002. TRACK2LENGTH counts the characters
            // of the stored string.
            value = map.get("57");
            if (value == null)
            {
                callback.onScanStateChanged(2002);
                return null;
            }
            result.put("TRACK2LENGTH", String.valueOf(value.length()));
            result.put("TRACK2", value);
            value = map.get("5A");
            if (value != null)
            {
                // Every F is stripped, not only trailing ones: "12345F" becomes "12345", and a
                // value of only Fs leaves an empty number and reports 1002. A missing 5A leaves
                // CARDNUMBER out and cardNumber unchanged.
                cardNumber = value.replaceAll("F", "");
                if ("".equals(cardNumber))
                {
                    callback.onScanStateChanged(1002);
                    return null;
                }
                result.put("CARDNUMBER", cardNumber);
            }
            // A missing or empty sequence number, like a missing or empty expiry below, defaults
            // to "00".
            value = map.get("5F34");
            if (value != null && !"".equals(value))
            {
                result.put("CRDSQN", value);
            } else
            {
                result.put("CRDSQN", "00");
            }
            value = map.get("5F24");
            if (value != null && !"".equals(value))
            {
                result.put("EXPIRED", value);
            } else
            {
                result.put("EXPIRED", "00");
            }
        }
        return result;
    }

    /**
     * Starts a scan and returns at once, and found devices arrive later through the listener.
     * Without an adapter it returns silently. With Bluetooth off it reports 1003 and onScanStart
     * is never called.
     */
    public final void startScanDevice()
    {
        BleUtils.log("CAFSwipeController", "enter startScanDevice ......");
        if (bluetoothAdapter == null)
        {
            return;
        }
        if (!bluetoothAdapter.isEnabled())
        {
            BleUtils.log("CAFSwipeController", "please Open blueTooth...");
            callback.onScanStateChanged(1003);
            return;
        }
        callback.onScanStart();
        BlueManager manager = blueManager;
        // Clears the previous target on the manager and, in LE mode, on the shared instance's BLE
        // connection, and empties the classic result list so the new scan starts empty.
        manager.currentDevice = null;
        BlueManager shared = BlueManager.instance;
        if (shared.leMode)
        {
            BleConnection connection = shared.bleConnection;
            if (connection != null)
            {
                connection.targetDevice = null;
            }
        }
        List<ScannedDevice> found = manager.foundDevices;
        if (found != null)
        {
            found.clear();
        }
        manager.scanning = true;
        // LE mode gives the manager's listener to the connection, empties the LE result list and
        // schedules ScanTimeout before starting the scanner.
        if (manager.leMode)
        {
            BleUtils.log("BlueManager", "\u6b63\u5728\u641c\u7d22>>>\u84dd\u7259\u7248\u672c:4.0");
            BleConnection connection = manager.bleConnection;
            ConnectionListener listener = manager.callback;
            Log.e("BleDevice", "***** startScan *****");
            connection.listener = listener;
            connection.foundDevices.clear();
            // stop the LE scan after 30 seconds
            connection.handler.postDelayed(new ScanTimeout(connection), 30000L);
            connection.scanner.startScan(connection.scanCallback);
            return;
        }
        BleUtils.log("BlueManager", "\u6b63\u5728\u641c\u7d22>>>\u84dd\u7259\u7248\u672c:3.0");
        // Classic mode starts the adapter's discovery instead.
        manager.adapter.startDiscovery();
        manager.adapter.getScanMode();
    }

    /**
     * Sends one device-info command and turns the reply into TERMINALSN, INIT, KSN, MPOS and the
     * T_ key fields for the listener, then calls onPairingRequest. It reports onDisconnected when
     * no device is attached and 1008 when an exchange is in progress. It reports 3003 when a
     * success reply lacks tag 01 or 06, and 1001 when the reply failed.
     */
    public final void getDeviceInfo()
    {
        BleUtils.log("CAFSwipeController", "enter getDeviceInfo ...202111151603");
        if (deviceInfo == null)
        {
            deviceInfo = new DeviceInfoLog(this);
        }
        if (!deviceAttached)
        {
            callback.onDisconnected();
            return;
        }
        if (communicating)
        {
            callback.onScanStateChanged(1008);
            return;
        }
        // Set before the blocking send and cleared once the reply is decoded, before any callback
        // runs.
        communicating = true;
        BlueManager manager = blueManager;
        Map<String, String> map = HexLogger.newMap("BlueManager", "getDeviceInfo...");
        // The sequence number is advanced before each command, and the built frame is kept in
        // lastSent.
        manager.nextSequence();
        manager.lastSent = ApduBuilder.build('\u00f1', '\1', manager.sendSequence, null);
        StringBuilder builder = new StringBuilder("sendMsg::");
        HexLogger.logHex(manager.lastSent, builder, "BlueManager");
        byte[] response = manager.sendBytes(manager.lastSent, 0);
        HexLogger.logHex(response, new StringBuilder("receiveRes::"), "BlueManager");
        if (response != null)
        {
            // Bytes 4 and 5 of a reply hold a status pair, and the TLV payload starts at byte 6. A
            // two-byte reply of 48,55 gets "0002", the same as status pair 48,55, and any other
            // reply of five bytes or fewer counts as failed. Example: a 10-byte reply with 48,48
            // at bytes 4 and 5 yields a 4-byte payload.
            if (response.length == 2 && response[0] == 48 && response[1] == 55)
            {
                map.put("0000", "0002");
            } else
            if (response.length <= 5)
            {
                map.put("0000", "0001");
            } else
            {
                byte statusHigh = response[4];
                byte statusLow = response[5];
                if (statusHigh == 48 && statusLow == 48)
                {
                    map.put("0000", "0000");
                    byte[] payload = new byte[response.length - 6];
                    System.arraycopy(response, 6, payload, 0, payload.length);
                    Map<String, String> fields = BleUtils.parseTlv(BleUtils.bytesToHex(payload));
                    if (fields != null && fields.containsKey("01") && fields.containsKey("06"))
                    {
                        // Fields 01 and 06 lose every FF pair, are converted from hex back to
                        // bytes, passed through decodeBytes and made into text with the platform
                        // default charset.
                        String value = fields.get("01").replace("FF", "");
                        fields.put("01", new String(BleUtils.decodeBytes(BleUtils.hexToBytes(value))));
                        value = fields.get("06").replace("FF", "");
                        fields.put("06", new String(BleUtils.decodeBytes(BleUtils.hexToBytes(value))));
                        map.putAll(fields);
                    } else
                    {
                        // A success reply missing 01 or 06 drops the whole map, which leads to
                        // 3003 below.
                        map = null;
                    }
                } else
                if (statusHigh == 48 && statusLow == 55)
                {
                    map.put("0000", "0002");
                } else
                {
                    map.put("0000", "0001");
                }
            }
        } else
        {
            map.put("0000", "0001");
        }
        communicating = false;
        if (map == null)
        {
            BleUtils.log("CAFSwipeController", "getDeviceInfo...resMap is null");
            callback.onScanStateChanged(3003);
            return;
        }
        String status = map.get("0000");
        if ("0001".equals(status))
        {
            callback.onScanStateChanged(1001);
            return;
        }
        if ("0002".equals(status))
        {
            return;
        }
        // Tags absent from the reply are stored as null values.
        Map<String, String> info = new HashMap<>();
        info.put("TERMINALSN", map.get("01"));
        info.put("INIT", map.get("02"));
        info.put("KSN", map.get("06"));
        info.put("MPOS", map.get("08"));

        try {
            info.put("T_KSN", map.get("11"));
            info.put("T_IPEK", map.get("12"));
            info.put("T_FUTER_KEY", map.get("13"));
            info.put("T_DES_KEY", map.get("14"));
            info.put("T_PIN_KEY", map.get("15"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        deviceVersion = BleUtils.normalizeHex(map.get("0C"));
        // enabled is true only when the normalized tag 0C starts with "4146". The version is
        // copied into deviceInfo only when non-empty, because that assignment sits inside the
        // condition.
        if (deviceVersion != null && deviceVersion.length() != 0 && (deviceInfo.firmwareVersion = deviceVersion).startsWith("4146"))
        {
            enabled = true;
        } else
        {
            enabled = false;
        }
        if (communicating)
        {
            BleUtils.log("CAFSwipeController", "The device is communicating...");
        } else
        if (deviceInfo != null)
        {
            BleUtils.log("CAFSwipeController", deviceInfo.toString());
        }
        // info reaches onDataReceived first, and onPairingRequest follows.
        callback.onDataReceived(info);
        callback.onPairingRequest();
    }
}
