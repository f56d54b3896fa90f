/*
 * Exercises the card-reader SDK under Robolectric. A SwipeController reports to the Events
 * listener, and BlueManager, a static singleton reset before each test, owns the BleConnection.
 * The BluetoothLeService built in phone() sits behind that connection and answers frames from its
 * CardReader field. Some tests drive the full path (scan, connect, device info, PBOC purchase);
 * others call one layer directly: frame checks in sendBytes, TLV parsing in BleUtils, result
 * mapping in dealPBOCTransTLV, and e-signature reads. The rest check CryptoUtils,
 * PreferenceDatabase and the dialogs. The SDK posts to the main looper, so idle() must follow any
 * step whose result is checked.
 */
package garteto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.anfu.pos.library.bluetooth4.BluetoothLeService;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.fingpay.microatmsdk.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import reader.CardReader;

@RunWith(RobolectricTestRunner.class)
public class CardReaderSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Events events = new Events();
    private BluetoothLeService service;
    private SwipeController controller;

    /** What the SDK reported to its ScanListener, in order. */
    static class Events implements ScanListener {
        /**
         * Plain callbacks are logged by name in order. Scan states go to their own list, so tests
         * can compare status codes.
         */
        final List<String> calls = new ArrayList<>();
        final List<Integer> states = new ArrayList<>();
        /**
         * Only the latest device list and data map are kept. received keeps every data map, so the
         * first one (device info) is still readable after the purchase.
         */
        List<ScannedDevice> devices;
        Map<String, String> data;
        final List<Map<String, String>> received = new ArrayList<>();

        public void onScanStart() { calls.add("scanStart"); }
        public void onScanStop() { calls.add("scanStop"); }
        public void onScanComplete() { calls.add("scanComplete"); }
        public void onScanStateChanged(int scanStatus) { states.add(scanStatus); }
        public void onBluetoothDisabled() { calls.add("bluetoothDisabled"); }
        public void onConnected() { calls.add("connected"); }
        public void onDisconnected() { calls.add("disconnected"); }
        public void onError() { calls.add("error"); }
        /**
         * The list is copied, so later changes to the SDK's list don't alter what was reported.
         */
        public void onDevicesFound(List<ScannedDevice> foundDevices) { devices = new ArrayList<>(foundDevices); }
        public void onDataReceived(Map<String, String> data) { this.data = data; received.add(data); }
        public void onPairingRequest() { calls.add("pairingRequest"); }
        public void onReset() { calls.add("reset"); }
        public void onClose() { calls.add("close"); }
    }

    @Before
    public void phone() {
        events.calls.clear();
        // Clearing the static instance makes the next SwipeController build a new manager that
        // binds to this test's service.
        BlueManager.instance = null;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // bindService calls for the BLE service now connect to this instance through a
        // LocalBinder, so the SDK talks to it directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), new LocalBinder(service));
    }

    private static void idle() {
        // Runs the main looper until it has no ready tasks, delivering whatever the SDK posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The README's example: scan, connect, device info, a PBOC purchase, its result. The start
     * command runs it too.
     */
    public Map<String, String> readerExample() {
        // Calls phone() itself because Start runs this outside JUnit, where @Before does not fire.
        phone();
        controller = new SwipeController(app, events);
        idle();
        controller.startScanDevice();
        BleConnection ble = BlueManager.instance.bleConnection;
        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(service.reader.address);
        shadowOf(reader).setName(service.reader.name);
        // Two results from the same reader, with different signal strengths, must yield one
        // device.
        ble.scanCallback.onScanResult(1, new ScanResult(reader, null, -50, 0));
        ble.scanCallback.onScanResult(1, new ScanResult(reader, null, -48, 1));
        idle();
        // Connecting uses the device the listener reported, so the scan results must have been
        // delivered first.
        ble.connect(events.devices.get(0));
        idle();
        controller.getDeviceInfo();
        // The task is run synchronously on the controller's handler. Trade type 2 and amount 12.34
        // give tag 9F02 the value 000000001234, which is checked below.
        controller.tradeType = 2;
        controller.amount = "12.34";
        controller.transTypeCase = 1;
        new PbocTransTask((SwipeHolder) controller.uiHandler).run();
        idle();
        return events.data;
    }

    @Test
    public void aControllerScansConnectsReadsTheDeviceAndRunsAPurchase() {
        Map<String, String> result = readerExample();
        // Two scan results produce no duplicate device, and the callbacks arrive in exactly this
        // order.
        assertEquals(List.of("scanStart", "connected", "pairingRequest"), events.calls);
        assertEquals("MPOS-AF01", events.devices.get(0).name);
        assertEquals(1, events.devices.size());
        assertTrue(BlueManager.instance.bleConnection.listener instanceof DeviceStateListener);
        assertEquals("6214830000001234", result.get("CARDNUMBER"));
        assertEquals("00", result.get("NEEDPIN"));
        assertEquals("2912", result.get("EXPIRED"));
        assertTrue(result.get("ICDATA").contains("9F0206000000001234"));
        assertTrue(result.get("TRACK2").startsWith("6214830000001234D2912"));
        // The device info is the first data map; the purchase result has since replaced it in
        // events.data.
        assertEquals("AF20260001", events.received.get(0).get("TERMINALSN"));
        assertEquals(service.reader.ksn, events.received.get(0).get("KSN"));
        assertTrue(controller.enabled);

        // A firmware string of just V disables the controller, while the terminal serial is still
        // reported.
        service.reader.firmware = "V";
        controller.getDeviceInfo();
        assertFalse(controller.enabled);
        assertEquals("AF20260001", events.data.get("TERMINALSN"));

        // A cancel through a new controller on the same service clears the reader's pending
        // amount.
        new CancelTransTask(new SwipeHolder(new SwipeController(app, events))).run();
        assertNull(service.reader.pendingAmount);
    }

    @Test
    public void aClassicScanReportsTheDevicesFoundAndItsEnd() {
        // With classic Bluetooth present, the manager leaves LE mode and listens for discovery
        // broadcasts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        SwipeController controller = new SwipeController(app, events);
        assertFalse(BlueManager.instance.leMode);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The same device found twice is listed once. With no name set, it is reported by its
        // address with the colons removed.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // DISCOVERY_FINISHED ends the scan and produces scanComplete.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        assertEquals(1, events.devices.size());
        assertEquals("001122334455", events.devices.get(0).name);
        assertTrue(events.calls.contains("scanComplete"));
        assertTrue(controller.devices.size() == 1);
    }

    /** A BLE manager whose service answers every frame with the reply given. */
    private BlueManager managerAnswering(byte[] reply) {
        BlueManager manager = BlueManager.getInstance(app, new DeviceStateListener(new SwipeController(app, events)));
        // The anonymous service replaces the connection's, so sendBytes sees exactly the given
        // bytes as the reply.
        manager.bleConnection.service = new BluetoothLeService() {
            @Override
            public byte[] sendAndReceive(byte[] frame, int timeoutSec) {
                return reply;
            }
        };
        return manager;
    }

    @Test
    public void framesAreCheckedForLengthAndLrc() {
        byte[] payload = {(byte) 0x80, 0x1D, 0x08, 0x01, '0', '0'};
        // A well-formed frame around the payload, which sendBytes must unwrap back to the payload.
        byte[] good = ApduBuilder.frame(payload);
        assertArrayEquals(payload, managerAnswering(good).sendBytes(new byte[] {1}, 5));

        byte[] badLrc = good.clone();
        // Flipping the low bit of the last byte breaks the LRC, and the reply is rejected.
        badLrc[badLrc.length - 1] ^= 0x01;
        assertNull(managerAnswering(badLrc).sendBytes(new byte[] {1}, 5));
        byte[] overlong = good.clone();
        // Rewriting byte 3 declares a length longer than the frame holds, and the reply is
        // rejected.
        overlong[3] = 0x20;
        assertNull(managerAnswering(overlong).sendBytes(new byte[] {1}, 5));
        // Three bytes are too short to hold a frame and yield null.
        assertNull(managerAnswering(new byte[] {0x02, 0x00, 0x00}).sendBytes(new byte[] {1}, 5));
        // A two-byte reply is returned as is rather than rejected.
        assertArrayEquals(new byte[] {'0', '7'}, managerAnswering(new byte[] {'0', '7'}).sendBytes(new byte[] {1}, 5));
        // A null request yields null.
        assertNull(managerAnswering(good).sendBytes(null, 5));

        BlueManager manager = managerAnswering(good);
        // 300 calls push the counter past 255, and it must wrap rather than exceed one byte.
        for (int i = 0; i < 300; i++) {
            manager.nextSequence();
            assertTrue(manager.sendSequence <= 0xFF);
        }
    }

    @Test
    public void tlvItemsParseWithLongTagsAndLongLengths() {
        // 9F02 is a two-byte tag because its first byte's low five bits are all set, so length 06
        // and six value bytes follow it. 5A is a one-byte tag with length 08. DF75 with length 02
        // takes 9000.
        Map<String, String> items = BleUtils.parseTlv("9F0206000000001234" + "5A0862148300000012 34".replace(" ", "") + "DF7502" + "9000");
        assertEquals("000000001234", items.get("9F02"));
        assertEquals("6214830000001234", items.get("5A"));
        assertEquals("9000", items.get("DF75"));
        // Three hundred copies of AB: 600 hex characters, or 300 bytes.
        String block = new String(new char[300]).replace("\0", "AB");
        // 150 bytes (300 characters) need the long form: 81, then one length byte, 0x96.
        assertEquals("0181" + "96", BlueManager.encodeLongField("01", block.substring(0, 300)).substring(0, 6));
        // 300 bytes don't fit in one length byte, so 82 is followed by two length bytes, 012C.
        assertEquals("01820" + "12C", BlueManager.encodeLongField("01", block).substring(0, 8));
        // The long-form length round-trips through parseTlv.
        assertEquals(block, BleUtils.parseTlv(BlueManager.encodeLongField("01", block)).get("01"));
        // A value shorter than its declared six bytes makes the whole parse null.
        assertNull(BleUtils.parseTlv("9F0206000000"));
        // The amount is written as twelve digits in minor units: 12.34 becomes 000000001234.
        assertEquals("000000001234", BleUtils.formatAmount("12.34"));
    }

    @Test
    public void aCardWithoutTag42TakesItsIssuerIdFromThePan() {
        // The card record carries tags 5A, 57, 5F24 and DF75 but no tag 42.
        String card = BlueManager.encodeLongField("5A", "6214830000001234") + BlueManager.encodeLongField("57", "6214830000001234D29122")
                + BlueManager.encodeLongField("5F24", "291231") + BlueManager.encodeLongField("DF75", "9000");
        byte[] tlv = BleUtils.hexToBytes(BlueManager.encodeLongField("01", card));
        byte[] payload = new byte[6 + tlv.length];
        // Six header bytes precede the TLV wrapped in tag 01, forming the reply payload.
        System.arraycopy(new byte[] {(byte) 0x80, 0x1C, 0x05, 0x01, '0', '0'}, 0, payload, 0, 6);
        System.arraycopy(tlv, 0, payload, 6, tlv.length);
        SwipeController controller = new SwipeController(app, events);
        idle();
        // Set after the controller exists, so its manager's service answers every request with
        // this card.
        managerAnswering(ApduBuilder.frame(payload));
        for (int tradeType : new int[] {2, 3, 4}) {
            events.data = null;
            controller.tradeType = tradeType;
            controller.amount = "12.34";
            controller.transTypeCase = 1;
            new PbocTransTask((SwipeHolder) controller.uiHandler).run();
            idle();
            // For every trade type, the result gains tag 42, length 03 and value 621483, the first
            // six digits of the PAN.
            assertTrue(events.data.get("ICDATA").contains("4203621483"));
        }
    }

    private Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void thePbocResultIsMappedFromItsStatusAndTags() {
        SwipeController controller = new SwipeController(app, events);
        // Status 0000 under key 0000 means success. Any other status, a bad DF75, a missing 57 or
        // a PAN that is only padding makes the mapping return null.
        assertNull(controller.dealPBOCTransTLV(map("0000", "0001")));
        assertNull(controller.dealPBOCTransTLV(map("0000", "0002")));
        assertNull(controller.dealPBOCTransTLV(map("0000", "0003")));
        assertNull(controller.dealPBOCTransTLV(map("0000", "0000", "DF75", "1234", "57", "62")));
        assertNull(controller.dealPBOCTransTLV(map("0000", "0000", "DF75", "9075")));
        assertNull(controller.dealPBOCTransTLV(map("0000", "0000", "DF75", "9000", "57", "62", "5A", "FFFF")));
        // Six refusals leave five states in this order, so one of them reports no state.
        assertEquals(List.of(1001, 2006, 1234, 2002, 1002), events.states);
        // DF75 9075 asks for a PIN, so NEEDPIN is 01, while 9000 gave 00 in the purchase test. The
        // F padding is cut from the PAN, the card sequence number defaults to 00 without its tag,
        // and ICDATA is tag 55's value.
        Map<String, String> result = controller.dealPBOCTransTLV(map("0000", "0000", "DF75", "9075", "57", "6214D29", "5A", "621483FF", "55", "9F2608"));
        assertEquals("01", result.get("NEEDPIN"));
        assertEquals("621483", result.get("CARDNUMBER"));
        assertEquals("00", result.get("CRDSQN"));
        assertEquals("9F2608", result.get("ICDATA"));
    }

    @Test
    public void theESignatureIsReadInBlocksOf200() {
        SwipeController controller = new SwipeController(app, events);
        idle();
        // Connects straight to the service's reader, without a scan.
        BlueManager.instance.bleConnection.connect(new ScannedDevice(service.reader.name, service.reader.address, ""));
        CardReader reader = service.reader;
        reader.signature = new byte[300];
        for (int i = 0; i < 300; i++) reader.signature[i] = (byte) i;
        // 0x012C is 300 bytes. It is read in blocks of at most 200, and the bytes are joined as
        // hex under data key 01.
        SwipeController.dealGetESignatureLength(controller, map("0000", "0000", "01", "012C"));
        assertEquals(BleUtils.bytesToHex(reader.signature), events.data.get("01"));
        // A complete read reports no scan state.
        assertTrue(events.states.isEmpty());

        // With no signature on the reader, a 200-byte request, an out-of-range length and a
        // failure status each report one of the states listed below.
        reader.signature = null;
        SwipeController.dealGetESignatureLength(controller, map("0000", "0000", "01", "00C8"));
        SwipeController.dealGetESignatureLength(controller, map("0000", "0000", "01", "10000"));
        SwipeController.dealGetESignatureLength(controller, map("0000", "0001"));
        assertEquals(List.of(1001, 4001, 1001), events.states);
    }

    @Test
    public void aesAndCertificateEncryptionDecryptWithTheirKeys() throws Exception {
        byte[] key = CryptoUtils.generateAesKey();
        assertEquals(16, key.length);
        String sealed = CryptoUtils.encryptWithCipher(key, "4111111111111111".getBytes());
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        // A 16-byte key is AES-128. The sealed value is Base64 of AES/ECB/PKCS5 ciphertext, so a
        // plain Cipher with the same key must open it.
        assertEquals("4111111111111111", new String(aes.doFinal(Base64.getDecoder().decode(sealed))));

        // The matching private key is a test resource, so only a correct RSA/PKCS1 encryption with
        // the app's certificate decrypts to the input.
        String rsaSealed = CryptoUtils.encryptWithCertificate("PIN-1234".getBytes(), app);
        byte[] privateKey = getClass().getResourceAsStream("/fingpay_test_key.der").readAllBytes();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
        assertEquals("PIN-1234", new String(rsa.doFinal(Base64.getDecoder().decode(rsaSealed))));
    }

    @Test
    public void thePreferenceDatabaseKeepsOneValueAKey() {
        PreferenceDatabase database = new PreferenceDatabase(app);
        // A missing key reads as an empty string, not null.
        assertEquals("", database.store.getValue("USERNAME_PREF"));
        database.store.putValue("USERNAME_PREF", "ravi");
        database.store.putValue("USERNAME_PREF", "meena");
        // Storing null also reads back as empty.
        database.store.putValue("EMPTY", null);
        // A second instance sees the last write, so values persist beyond the object.
        assertEquals("meena", new PreferenceDatabase(app).store.getValue("USERNAME_PREF"));
        assertEquals("", database.store.getValue("EMPTY"));
    }

    @Test
    public void theDialogsConfirmTheirMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog message = new MessageDialog(activity, "Card removed", true);
        message.show();
        assertEquals("Card removed", ((TextView) message.findViewById(ViewIds.tv_message_fingpay)).getText().toString());
        ((Button) message.findViewById(ViewIds.btn_ok_fingpay)).performClick();
        // OK on a MessageDialog with its flag set also toasts the message.
        assertEquals("Card removed", ShadowToast.getTextOfLatestToast());

        LoginPromptDialog finishing = new LoginPromptDialog(activity, "Session over", true, true);
        finishing.show();
        ((Button) finishing.findViewById(ViewIds.btn_ok_fingpay)).performClick();
        // With its third and fourth flags true, OK finishes the host activity.
        assertTrue(activity.isFinishing());

        MicroAtmLoginScreen login = Robolectric.buildActivity(MicroAtmLoginScreen.class).setup().get();
        LoginPromptDialog confirming = new LoginPromptDialog(login, "Logged in", true, false);
        confirming.show();
        ((Button) confirming.findViewById(ViewIds.btn_ok_fingpay)).performClick();
        // On MicroAtmLoginScreen with the last flag false, OK sets the activity's result with the
        // text in its message extra.
        assertEquals("Logged in", shadowOf(login).getResultIntent().getStringExtra("message"));
    }
}
