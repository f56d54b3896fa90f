/*
 * Runs one shared Bluetooth link to a device and the framed request/reply exchange over it. The
 * first getInstance call picks classic socket mode or BLE mode from the device's features and
 * builds the matching transport. In classic mode it also registers a receiver for discovery,
 * bonding and connection broadcasts; later calls only replace the listener. sendBytes pushes a
 * frame over the active transport, waits for the reply, and checks its length field and LRC before
 * returning the payload. queryESignature shows the caller pattern: advance the sequence, encode
 * TLV fields, build a frame, send, then map the status bytes to a result code.
 */
package garteto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlueManager {
    /**
     * Singleton created lazily by getInstance; null until the first call.
     */
    public static BlueManager instance;
    /**
     * Replaced on every getInstance call, but read only during first creation to reach the
     * application context for receiver registration.
     */
    private static WeakReference<Context> contextRef;
    private List<String> pairedAddresses = null;
    public List<String> pairedNames = null;
    /**
     * True when the device lacks classic Bluetooth; set once at creation and used by sendBytes and
     * clearBuffer to choose bleConnection or socketHandler.
     */
    public boolean leMode = false;
    public List<ScannedDevice> foundDevices = new ArrayList<>();
    public ScannedDevice currentDevice;
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public boolean discovering = false;
    /** Set when a scan starts. */
    public boolean scanning = false;
    public ConnectionListener callback;
    /**
     * Only one of socketHandler and bleConnection is built, matching leMode; the other stays null,
     * so code must check leMode before using either.
     */
    public BlueSocketHandler socketHandler;
    public BleConnection bleConnection;
    /**
     * Static formatters for six-digit year-month-day and hour-minute-second strings, shared by
     * every user of the class.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
    /**
     * Sequence number passed to ApduBuilder; it starts at 1 and nextSequence keeps it odd.
     */
    public char sendSequence = 1;
    /**
     * Holds the last frame queryESignature built, kept after the send.
     */
    public byte[] lastSent = null;
    private int maxLength = 256;
    private int version = 1;
    private int errorCount = 0;
    private int successCount = 0;
    private int pollCount = 0;
    private int status = 0;
    private boolean receiverRegistered;
    private Map<String, String> extraParams = new HashMap<>();
    /**
     * Gets the broadcasts selected in getInstance; registered only in classic mode.
     */
    private BroadcastReceiver receiver = new BluetoothReceiver(this);
    private String cachedValue = "";
    private String cachedExtra = "";

    public static BlueManager getInstance(Context context, ConnectionListener connectionListener) {
        // Stored before the null check, so every call refreshes the weak reference even when the
        // singleton already exists.
        contextRef = new WeakReference<>(context);
        if (BlueManager.instance == null) {
            BleUtils.logDebug("BlueManager", "blueManager is null and new instance");
            BlueManager.instance = new BlueManager();
            // The result is read only on first creation, so the mode cannot change for the life of
            // the singleton.
            boolean hasBluetooth = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
            // Without the classic Bluetooth feature the BLE connection is used
            if (hasBluetooth)
                BlueManager.instance.leMode = false;
            else
                BlueManager.instance.leMode = true;

            BleUtils.logDebug("BlueManager", new StringBuilder("Bluetooth mode:").append(hasBluetooth ? "FEATURE_BLUETOOTH" : "FEATURE_BLUETOOTH_LE").toString());
            if (BlueManager.instance.leMode) {
                // The BLE connection keeps the listener given at creation; later calls change only
                // the callback field below.
                BlueManager.instance.bleConnection = new BleConnection(context, connectionListener);
            } else {
                BlueManager.instance.socketHandler = new BlueSocketHandler();
                BlueManager blueManager = BlueManager.instance;
                if (blueManager.receiverRegistered) {
                    BleUtils.logDebug("BlueManager", new StringBuilder("unRegistReceive...isRegist::").append(blueManager.receiverRegistered).toString());
                    if (blueManager.receiverRegistered) {
                        contextRef.get().getApplicationContext().unregisterReceiver(blueManager.receiver);
                    }
                    blueManager.receiverRegistered = false;
                }
                BleUtils.logDebug("BlueManager", "regisitBluetoothReceiver...");
                // The flag is set before registration so a later pass through the block above
                // knows to unregister first.
                blueManager.receiverRegistered = true;
                // Covers discovery start, results and finish, bonding and pairing, adapter state,
                // scan mode and ACL disconnects.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
                intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
                intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
                intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

                // The receiver is registered on the application of the context given at first
                // creation, so it lives as long as this singleton and no screen holds it.
                contextRef.get().getApplicationContext().registerReceiver(blueManager.receiver, intentFilter);

            }
        }
        // Runs on every call, so the most recent caller's listener replaces the earlier one.
        BlueManager.instance.callback = connectionListener;
        return BlueManager.instance;
    }

    /**
     * These static accessors take the manager explicitly and hand back the live field itself, so
     * callers share the same list objects.
     */
    public static ScannedDevice getCurrentDevice(BlueManager blueManager) {
        return blueManager.currentDevice;
    }

    public static ConnectionListener getCallback(BlueManager blueManager) {
        return blueManager.callback;
    }

    public static List<ScannedDevice> getFoundDevices(BlueManager blueManager) {
        return blueManager.foundDevices;
    }

    public static List<String> getPairedAddresses(BlueManager blueManager) {
        return blueManager.pairedAddresses;
    }

    public static List<String> getPairedNames(BlueManager blueManager) {
        return blueManager.pairedNames;
    }

    /**
     * Builds tag + one length byte + data, where data is hex text and the length is its byte
     * count; for example data "00FF" gives length 2. Only valid while the byte count fits in one
     * length byte.
     */
    public static String encodeField(String tag, String data) {
        return new StringBuilder(tag).append(BleUtils.bytesToHex(BleUtils.toBytes(String.valueOf((char) (data.length() / 2))))).append(data).toString();
    }

    /**
     * Like encodeField but with a multi-byte length form: up to 254 hex chars uses one length
     * byte, 256 to 510 prefixes "81" and one byte, and longer data prefixes "82" and a big-endian
     * two-byte length.
     */
    public static String encodeLongField(String tag, String data) {
        int len = data.length();
        if (len <= 254) {
            return new StringBuilder(tag).append(BleUtils.bytesToHex(BleUtils.toBytes(String.valueOf((char) (len / 2))))).append(data).toString();
        }
        if (256 <= len && len <= 510) {
            return tag + "81" + BleUtils.bytesToHex(BleUtils.toBytes(String.valueOf((char) (len / 2)))) + data;
        }
        // Example: 600 hex chars give l = 300, so h = 1 and ll = 44, written after "82" as high
        // then low byte.
        int l = len / 2;
        int h = l >> 8;
        int ll = l & 0xff;
        return tag + "82" + BleUtils.bytesToHex(BleUtils.toBytes(String.valueOf((char) h))) + BleUtils.bytesToHex(BleUtils.toBytes(String.valueOf((char) ll))) + data;
    }

    /**
     * Steps 1, 3, 5 … 255, then wraps back to 1, so the value always fits in one byte.
     */
    public final void nextSequence() {
        if (this.sendSequence == 0xFF)
            this.sendSequence = (char) 0x01;
        else
            this.sendSequence += 2;
    }

    /**
     * Sends a frame and returns the checked reply payload, the two-byte '0','7' timeout marker, or
     * null when not connected, when the send count is not positive, or when the reply fails the
     * checks below.
     */
    public final byte[] sendBytes(byte[] expectEventBytes, int timeOutSec) {
        byte[] returnBuffer = null;
        // Zero or negative means a default of 30 seconds; queryESignature relies on this by
        // passing 0.
        if (timeOutSec <= 0)
            timeOutSec = 30;
        if (expectEventBytes != null) {
            HexLogger.logHex(expectEventBytes, new StringBuilder("sendBytes::"), "BlueManager");
        } else {
            BleUtils.logError("BlueManager", "sendBytes is null...");
        }
        if (!this.leMode) {
            BlueSocketHandler blueSocketHandler = this.socketHandler;
            // Refreshes the handler's flag from the socket so a dropped link is seen before
            // sending.
            blueSocketHandler.connected = blueSocketHandler.socket.connected;

            if (blueSocketHandler.connected && expectEventBytes != null) {
                int r = blueSocketHandler.socket.send(expectEventBytes, timeOutSec);
                BleUtils.logDebug("ConnectDevice", "l::".concat(String.valueOf(r)));
                BlueSocket blueSocket = blueSocketHandler.socket;
                if (blueSocket.connected) {
                    BleUtils.logDebug("BlueSocket", new StringBuilder("mbReceiveThread::").append(blueSocket.receiveThreadStarted).toString());
                    // The receive thread is started lazily on the first send, and the short sleep
                    // gives it time to begin filling the buffer.
                    if (!blueSocket.receiveThreadStarted) {

                        if (BlueSocket.sdkLevel >= 11) {
                            blueSocket.receiveThread.start();
                        }
                        SystemClock.sleep(50L);
                    }

                    BleUtils.logDebug("BlueSocket", new StringBuilder("outTime* 1000::").append(blueSocket.outTime * 1000).toString());
                    // Clears the flag before polling so the receive side keeps filling
                    // receiveBuffer.
                    blueSocket.stopReading = false;
                    long localCurrentTimeMillis;

                    // Polls every 500 ms until data arrives; the deadline is measured from the
                    // socket's sendTime, not from this loop's start.
                    while (blueSocket.bufDataSize <= 0) {
                        SystemClock.sleep(500L);
                        localCurrentTimeMillis = System.currentTimeMillis();
                        BleUtils.logDebug("BlueSocket", "curTime::".concat(String.valueOf(localCurrentTimeMillis)));
                        if (localCurrentTimeMillis - blueSocket.sendTime > blueSocket.outTime * 1000) {
                            BleUtils.logDebug("BlueSocket", new StringBuilder("超时(curTime - sendTime)>outTime * 1000::").append(localCurrentTimeMillis - blueSocket.sendTime).append(">").append(blueSocket.outTime * 1000).toString());
                            BleUtils.logDebug("BlueSocket", "curTime::".concat(String.valueOf(localCurrentTimeMillis)));
                            BleUtils.logDebug("BlueSocket", "sendTime.in.while::" + blueSocket.sendTime);

                            // The flag survives this call and decides the branch below; on timeout
                            // no data is read.
                            blueSocket.timedOut = true;
                            break;
                        }
                    }
                    BleUtils.logDebug("BlueSocket", new StringBuilder("isTimeOut::").append(blueSocket.timedOut).toString());
                    if (!blueSocket.timedOut) {
                        // Waits in 100 ms steps while the link is up; if it drops first,
                        // returnBuffer stays null.
                        while (blueSocket.connected) {
                            if (blueSocket.bufDataSize > 0) {
                                BleUtils.logDebug("BlueSocket", new StringBuilder("miBufDataSite::").append(blueSocket.bufDataSize).toString());
                                blueSocket.markState((byte) 1);
                                // Copies exactly bufDataSize bytes before the buffer is replaced,
                                // so the caller owns its result.
                                byte[] bReceiveBuf = new byte[blueSocket.bufDataSize];
                                for (int i = 0; i < blueSocket.bufDataSize; i++) {
                                    bReceiveBuf[i] = blueSocket.receiveBuffer[i];
                                }
                                // Resets counters and gives the socket a fresh 3072-byte buffer so
                                // the next reply starts at offset 0.
                                blueSocket.bufDataSize = 0;
                                blueSocket.readPos = 0;
                                blueSocket.writePos = 0;
                                BlueSocket.bufferSize = 3072;
                                blueSocket.receiveBuffer = new byte[3072];
                                blueSocket.updateState((byte) 2);
                                BleUtils.logDebug("BlueSocket", "set outTime = 0");
                                blueSocket.outTime = 0;
                                returnBuffer = bReceiveBuf;
                                break;
                            }
                            SystemClock.sleep(100L);
                        }
                    } else {
                        // Stands in for a reply as the ASCII characters '0','7'; callers test for
                        // this exact two-byte value.
                        returnBuffer = new byte[]{0x30, 0x37}; //{'0', '7'};
                    }
                }
                blueSocketHandler.response = returnBuffer;
                // A failed send count drops any reply, including the timeout marker.
                if (r <= 0 || returnBuffer == null) {
                    returnBuffer = null;
                }
            } else { //blueSocketHandler.connected == false || expectEventBytes == null
                returnBuffer = null;
            }
        } else {
            BleConnection bleConnection = this.bleConnection;
            if (expectEventBytes != null) {
                // With no service bound in BLE mode nothing is sent and the method returns null.
                if(bleConnection.service == null) {
                    Log.e("BleDevice", "connect(), mBluetoothLeService is null");
                } else {
                    returnBuffer = bleConnection.service.sendAndReceive(expectEventBytes, timeOutSec);
                }
            }
        }
        byte[] retVerifyData = returnBuffer;
        if (returnBuffer != null) {
            // The timeout marker skips verification and is returned unchanged.
            if (returnBuffer.length == 2 && returnBuffer[0] == 0x30 && returnBuffer[1] == 0x37) {
                return returnBuffer;
            } else if (returnBuffer.length < 4) {
                HexLogger.logHex(returnBuffer, new StringBuilder("revBytes::"), "BlueManager");
                retVerifyData = null;
            } else {
                HexLogger.logHex(returnBuffer, new StringBuilder("revBytes::"), "BlueManager");
                byte _b1 = returnBuffer[2];
                byte _b2 = returnBuffer[3];

                char lenHi = 0xFF;
                char c1 = (char) (lenHi & ((char) _b1));
                char c2 = (char) (lenHi & ((char) _b2));
                BleUtils.logDebug("BlueManager", new StringBuilder("lenH::").append((int) c1).append(">>>lenL::").append((int) c2).toString());
                // Bytes 2 and 3 form a big-endian unsigned length; for example 0x01 and 0x2C give
                // 300.
                int syntaxResponseLen = c1 << 8;

                syntaxResponseLen = syntaxResponseLen + (c2 & 255);
                BleUtils.logDebug("BlueManager", "dataLen::".concat(String.valueOf(syntaxResponseLen)));
                // The reply must hold 2 leading bytes, 2 length bytes, the data and at least 2
                // trailing bytes; a 10-byte reply allows a length of at most 4.
                if (syntaxResponseLen > returnBuffer.length - 6) {
                    retVerifyData = null;
                } else {
                // The LRC covers the length field, the data and the two bytes after it, passed to
                // checkLrc as hex text.
                byte[] bTemp = new byte[syntaxResponseLen + 4];
                System.arraycopy(returnBuffer, 2, bTemp, 0, bTemp.length);
                if (!BleUtils.checkLrc(new String(BleUtils.encodeHex(bTemp)))) {
                    BleUtils.logDebug("BlueManager", "LRC 校验失败...");
                    retVerifyData = null;
                } else {
                    // Only the data after the length field is returned; the leading, length and
                    // trailing bytes are dropped.
                    byte[] bTemp2 = new byte[syntaxResponseLen];
                    System.arraycopy(returnBuffer, 4, bTemp2, 0, bTemp2.length);
                    retVerifyData = bTemp2;
                }
                }
            }
            HexLogger.logHex(retVerifyData, new StringBuilder("verifyReVXXX return::"), "BlueManager");
            return retVerifyData;
        }

        return returnBuffer;
    }

    /**
     * Requests a slice of signature data and returns a map whose "0000" key holds a result code:
     * "0000" success, "0002" timeout, "0006" for reply status "08", and "0001" for any other
     * failure. On success the reply's parsed TLV entries are merged into the map as well.
     */
    public final Map<String, String> queryESignature(int offset, int length) {
        Map<String, String> tlvMap = HexLogger.newMap("BlueManager", "getESignatureData...");
        // Advanced before building the frame, so each request carries a new odd sequence number.
        nextSequence();
        byte[] offsetBytes = new byte[2];
        byte[] lengthBytes = new byte[2];
        // Offset and length are sent as two big-endian bytes, so only their low 16 bits count;
        // offset 300 becomes "012C".
        offsetBytes[0] = (byte) (offset >> 8);
        offsetBytes[1] = (byte) offset;
        lengthBytes[0] = (byte) (length >> 8);
        lengthBytes[1] = (byte) length;

        String offsetHex = BleUtils.bytesToHex(offsetBytes);
        String lengthHex = BleUtils.bytesToHex(lengthBytes);

        // Each value is two bytes, so both fields take the short one-byte length form.
        String plainTlv = encodeLongField("01", offsetHex) + encodeLongField("02", lengthHex);
        byte[] bTlv = BleUtils.hexToBytes(plainTlv);
        this.lastSent = ApduBuilder.build((char) 0x95, (char) 0x02, this.sendSequence, bTlv);
        HexLogger.logHex(this.lastSent, new StringBuilder("sendMsg::"), "BlueManager");
        // A timeout of 0 means the 30-second default in sendBytes.
        byte[] receiveRes = sendBytes(this.lastSent, 0);
        HexLogger.logHex(receiveRes, new StringBuilder("receiveRes::"), "BlueManager");
        if (receiveRes == null) {
            tlvMap.put("0000", "0001");
            return tlvMap;
        }
        // The '0','7' marker from sendBytes means the reply timed out.
        if (receiveRes.length == 2 && receiveRes[0] == 0x30 && receiveRes[1] == 0x37) {
            tlvMap.put("0000", "0002");
            return tlvMap;
        }
        // A payload must hold at least the status bytes at index 4 and 5 plus one more byte.
        if (receiveRes.length <= 5) {
            tlvMap.put("0000", "0001");
            return tlvMap;
        }
        // Bytes 4 and 5 are an ASCII status code; "00" means success and the TLV data starts at
        // index 6.
        byte b1 = receiveRes[4];
        byte b2 = receiveRes[5];
        if (b1 == 0x30 && b2 == 0x30) {
            tlvMap.put("0000", "0000");
            byte[] payload = new byte[receiveRes.length - 6];
            System.arraycopy(receiveRes, 6, payload, 0, payload.length);
            // When parsing or mapping fails, the map still returns with the success code but no
            // data fields.
            ArrayList<TlvEntry> tlvs = BleUtils.parseTlv(payload); //通讯返回数据TLV解析
            if (tlvs == null) {
                return tlvMap;
            }
            Map<String, String> stringStringMap = BleUtils.tlvToMap(tlvs);
            if (stringStringMap == null) {
                return tlvMap;
            }
            tlvMap.putAll(stringStringMap);
            return tlvMap;
        }
        // An ASCII "07" status from the device is reported like a transport timeout.
        if (b1 == 0x30 && b2 == 0x37) {
            tlvMap.put("0000", "0002");
            return tlvMap;
        }
        if (b1 == 0x30 && b2 == 0x38) {
            tlvMap.put("0000", "0006");
            return tlvMap;
        }
        tlvMap.put("0000", "0001");
        return tlvMap;
    }

    /** Drops any reply bytes still waiting from an earlier command. */
    public final void clearBuffer() {
        // Resets only the counters, not the array contents; in BLE mode or without a handler it
        // does nothing.
        if (!this.leMode && this.socketHandler != null) {
            BlueSocket socket = this.socketHandler.socket;
            socket.bufDataSize = 0;
            socket.readPos = 0;
            socket.writePos = 0;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
