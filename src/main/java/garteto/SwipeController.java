package garteto;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives a card reader through BlueManager and reports every outcome to the ScanListener as a
 * numeric state code. Its fields are public, and DeviceStateListener writes currentDevice,
 * deviceInfo, deviceAttached and devices directly.
 */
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
    public List<ScannedDevice> devices;
    public Map<String, String> signatureResult;
    public Map<String, String> responseMap;
    public int tradeType;
    public String pendingText;
    public String cardNumber;
    public boolean communicating;
    public boolean busy;
    public boolean waiting;
    public boolean enabled;
    public boolean deviceAttached;
    public ConnectionListener stateListener;
    public Handler uiHandler;
    public int state;
    public String lastMessage;
    public String pendingData;
    /** The amount of the next PBOC transaction. */
    public String amount;

    /**
     * stateListener and uiHandler are created from this before BlueManager.getInstance runs, so
     * the manager is given a listener that already exists. bluetoothAdapter is null on hardware
     * without Bluetooth, and startScanDevice then returns without any callback.
     */
    public SwipeController(Context context1, ScanListener scanlistener)
    {
        context = null;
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
        context = context1;
        callback = scanlistener;
        blueManager = BlueManager.getInstance(context, stateListener);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * The status is read from key "0000". "0001" reports 1001, "0002" and "0006" return with no
     * callback, and "0007" calls onError. The length in "01" must be a non-empty hex string of at
     * most 4 digits, so at most 0xFFFF. Anything else reports 4001.
     */
    public static void dealGetESignatureLength(SwipeController swipecontroller, Map map)
    {
        BleUtils.log("CAFSwipeController", "dealGetESignatureLength...");
        String s1 = (String)map.get("0000");
        if ("0001".equals(s1))
        {
            swipecontroller.callback.onScanStateChanged(1001);
            return;
        }
        if ("0002".equals(s1) || "0006".equals(s1))
        {
            return;
        }
        if ("0007".equals(s1))
        {
            swipecontroller.callback.onError();
            return;
        }
        String s2 = (String)map.get("01");
        if (s2 != null && s2.length() != 0 && s2.length() <= 4)
        {
            int i = Integer.parseInt(s2, 16);
            BleUtils.log("CAFSwipeController", (new StringBuilder("dealGetESignatureLength...iDataLen = ")).append(String.valueOf(i)).toString());
            // the signature is read in blocks of 200
            int k = i / 200;
            // From here on i holds only the remainder. For example, "012C" is 300: one 200-byte
            // read at offset 0, then 100 bytes at offset 200. "0258" is 600: three full reads and
            // no remainder.
            i %= 200;
            s1 = "";
            int i1 = 0;
            BlueManager manager;
            while (i1 < k)
            {
                manager = swipecontroller.blueManager;
                // With no manager, the read stops without notifying the listener.
                if (manager == null)
                {
                    BleUtils.logWarn("CAFSwipeController", "dealGetESignatureLength... mBlueManager is null");
                    return;
                }
                swipecontroller.signatureResult = manager.queryESignature(i1 * 200, 200);
                // One failed block aborts the whole read with 1001, and the blocks already
                // collected are dropped.
                if (!"0000".equals(swipecontroller.signatureResult.get("0000")))
                {
                    swipecontroller.callback.onScanStateChanged(1001);
                    return;
                }
                s1 = new StringBuilder(s1).append(swipecontroller.signatureResult.get("01")).toString();
                i1++;
            }

            if (i > 0)
            {
                manager = swipecontroller.blueManager;
                if (manager == null)
                {
                    BleUtils.logWarn("CAFSwipeController", "dealGetESignatureLength... mBlueManager is null");
                    return;
                }
                swipecontroller.signatureResult = manager.queryESignature(k * 200, i);
                if (!"0000".equals(swipecontroller.signatureResult.get("0000")))
                {
                    swipecontroller.callback.onScanStateChanged(1001);
                    return;
                }
                s1 = new StringBuilder(s1).append(swipecontroller.signatureResult.get("01")).toString();
            }
            // Reached when every read returned empty data.
            if (s1.length() <= 0)
            {
                BleUtils.logWarn("CAFSwipeController", (new StringBuilder("dealGetESignatureLength... error,signatureData::")).append(s1).toString());
                swipecontroller.callback.onScanStateChanged(1001);
                return;
            }
            // The whole signature goes to the listener under tag 01, as each block came.
            swipecontroller.signatureResult.put("01", s1);
            swipecontroller.callback.onDataReceived(swipecontroller.signatureResult);
        } else
        {
            swipecontroller.callback.onScanStateChanged(4001);
            return;
        }
    }

    /**
     * Maps the device's transaction TLV tags to named fields. It returns null after reporting a
     * state code, or silently for status "0002". When DF75 is absent, the map from newMap is
     * returned with no fields added.
     */
    final Map<String, String> dealPBOCTransTLV(Map<String, String> map)
    {
        Map<String, String> result = HexLogger.newMap("CAFSwipeController", "dealPBOCTransTLV...");
        String s1 = map.get("0000");
        if ("0001".equals(s1))
        {
            callback.onScanStateChanged(1001);
            return null;
        }
        if ("0002".equals(s1))
        {
            return null;
        }
        if ("0003".equals(s1))
        {
            callback.onScanStateChanged(2006);
            return null;
        }
        s1 = map.get("DF75");
        if (s1 != null)
        {
            int i;
            try
            {
                // DF75 is parsed as decimal. A non-numeric value returns null without a callback.
                i = Integer.parseInt(s1);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                return null;
            }
            // Only these three values continue, and only 0x2328 sets NEEDPIN to "00". Any other
            // value is passed to the listener unchanged as the state code.
            if (i == 0x2328)
            {
                result.put("ICDATA", map.get("55"));
                result.put("NEEDPIN", "00");
            } else
            if (i == 0x2373 || i == 0)
            {
                result.put("ICDATA", map.get("55"));
                result.put("NEEDPIN", "01");
            } else
            {
                callback.onScanStateChanged(i);
                return null;
            }
            s1 = map.get("57");
            // Track 2 (tag 57) is required, and a missing tag reports 2002.
            if (s1 == null)
            {
                callback.onScanStateChanged(2002);
                return null;
            }
            result.put("TRACK2LENGTH", String.valueOf(s1.length()));
            result.put("TRACK2", s1);
            s1 = map.get("5A");
            if (s1 != null)
            {
                // Every 'F' is removed, e.g. "1234FF" becomes "1234". An all-'F' value reports
                // 1002. Without tag 5A, cardNumber keeps its earlier value.
                cardNumber = s1.replaceAll("F", "");
                if ("".equals(cardNumber))
                {
                    callback.onScanStateChanged(1002);
                    return null;
                }
                result.put("CARDNUMBER", cardNumber);
            }
            s1 = map.get("5F34");
            // A missing or empty sequence number or expiry becomes "00".
            if (s1 != null && !"".equals(s1))
            {
                result.put("CRDSQN", s1);
            } else
            {
                result.put("CRDSQN", "00");
            }
            s1 = map.get("5F24");
            if (s1 != null && !"".equals(s1))
            {
                result.put("EXPIRED", s1);
            } else
            {
                result.put("EXPIRED", "00");
            }
        }
        return result;
    }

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
        // The previous target and results are cleared first, so devices from an earlier scan do
        // not appear in this one.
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
        if (manager.leMode)
        {
            BleUtils.log("BlueManager", "\u6b63\u5728\u641c\u7d22>>>\u84dd\u7259\u7248\u672c:4.0");
            BleConnection connection = manager.bleConnection;
            ConnectionListener listener = manager.callback;
            Log.e("BleDevice", "***** startScan *****");
            // The listener and an empty result list are set before startScan, so the first
            // callbacks have somewhere to go.
            connection.listener = listener;
            connection.foundDevices.clear();
            // stop the LE scan after 30 seconds
            connection.handler.postDelayed(new ScanTimeout(connection), 30000L);
            connection.scanner.startScan(connection.scanCallback);
            return;
        }
        BleUtils.log("BlueManager", "\u6b63\u5728\u641c\u7d22>>>\u84dd\u7259\u7248\u672c:3.0");
        manager.adapter.startDiscovery();
        manager.adapter.getScanMode();
    }

    /**
     * Sends the device-info command synchronously. While a call is in flight, communicating makes
     * any second call report 1008. deviceInfo is created even when no device is attached.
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
        communicating = true;
        BlueManager manager = blueManager;
        Map<String, String> map = HexLogger.newMap("BlueManager", "getDeviceInfo...");
        manager.nextSequence();
        manager.lastSent = ApduBuilder.build('\u00f1', '\1', manager.sendSequence, null);
        StringBuilder builder = new StringBuilder("sendMsg::");
        HexLogger.logHex(manager.lastSent, builder, "BlueManager");
        byte[] response = manager.sendBytes(manager.lastSent, 0);
        HexLogger.logHex(response, new StringBuilder("receiveRes::"), "BlueManager");
        if (response != null)
        {
            // Bytes 48,55 are ASCII "07" and 48,48 are "00". A bare "07", or "07" at bytes 4–5,
            // maps to "0002", which returns silently. A response of 5 bytes or fewer reports 1001.
            if (response.length == 2 && response[0] == 48 && response[1] == 55)
            {
                map.put("0000", "0002");
            } else
            if (response.length <= 5)
            {
                map.put("0000", "0001");
            } else
            {
                byte byte0 = response[4];
                byte byte1 = response[5];
                if (byte0 == 48 && byte1 == 48)
                {
                    map.put("0000", "0000");
                    // The payload after the 6-byte header is parsed as TLV. Tags 01 and 06 are
                    // both required, otherwise the result becomes 3003.
                    byte abyte0[] = new byte[response.length - 6];
                    System.arraycopy(response, 6, abyte0, 0, abyte0.length);
                    Map<String, String> fields = BleUtils.parseTlv(BleUtils.bytesToHex(abyte0));
                    if (fields != null && fields.containsKey("01") && fields.containsKey("06"))
                    {
                        // "FF" padding is stripped before the hex is turned into text.
                        String value = fields.get("01").replace("FF", "");
                        fields.put("01", new String(BleUtils.decodeBytes(BleUtils.hexToBytes(value))));
                        value = fields.get("06").replace("FF", "");
                        fields.put("06", new String(BleUtils.decodeBytes(BleUtils.hexToBytes(value))));
                        map.putAll(fields);
                    } else
                    {
                        map = null;
                    }
                } else
                if (byte0 == 48 && byte1 == 55)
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
        // The flag is cleared before any callback, so listeners run with communicating false.
        communicating = false;
        if (map == null)
        {
            BleUtils.log("CAFSwipeController", "getDeviceInfo...resMap is null");
            callback.onScanStateChanged(3003);
            return;
        }
        String s1 = map.get("0000");
        if ("0001".equals(s1))
        {
            callback.onScanStateChanged(1001);
            return;
        }
        if ("0002".equals(s1))
        {
            return;
        }
        HashMap hashmap = new HashMap();
        hashmap.put("TERMINALSN", map.get("01"));
        hashmap.put("INIT", map.get("02"));
        hashmap.put("KSN", map.get("06"));
        hashmap.put("MPOS", map.get("08"));

        try {
            hashmap.put("T_KSN", map.get("11"));
            hashmap.put("T_IPEK", map.get("12"));
            hashmap.put("T_FUTER_KEY", map.get("13"));
            hashmap.put("T_DES_KEY", map.get("14"));
            hashmap.put("T_PIN_KEY", map.get("15"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        deviceVersion = BleUtils.normalizeHex(map.get("0C"));
        // enabled is true only when the version starts with "4146". The version is copied into
        // deviceInfo only when it is non-empty.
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
        callback.onDataReceived(hashmap);
        callback.onPairingRequest();
    }
}
