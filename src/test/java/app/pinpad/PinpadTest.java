/*
 * Robolectric tests of the Pinpad binder interface. A local PinpadService is reached through
 * Pinpad.PinpadStub.asInterface on its remote binder, so every call is written to and read back
 * from a Parcel as it would be across processes. The tests cover plain values, arrays, optional
 * and out parcelables, typed lists, Bundles, callback binders and the interface-token check.
 */
package app.pinpad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.usdk.apiservice.aidl.data.a_2;
import com.usdk.apiservice.aidl.pinpad.c_2;
import com.usdk.apiservice.aidl.pinpad.e_2;
import com.usdk.apiservice.aidl.pinpad.p_2;
import com.usdk.apiservice.aidl.pinpad.r_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pinpad.PinpadService;

/**
 * The service and its proxy are instance fields, so each test starts with an empty key store.
 */
@RunWith(RobolectricTestRunner.class)
public class PinpadTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    private final PinpadService service = new PinpadService();
    /**
     * asInterface on the remote binder gives a proxy rather than the service, so every call below
     * goes through marshalling.
     */
    private final Pinpad pinpad = Pinpad.PinpadStub.asInterface(service.remoteBinder());

    /**
     * Builds an r_2 whose only value is the key index; the key-info arguments in these tests take
     * this form.
     */
    private static r_2 keyInfo(int index) {
        r_2 info = new r_2();
        info.values.putInt(PinpadService.KEY_INDEX, index);
        return info;
    }

    @Test
    public void asInterfaceGivesNullTheLocalServiceOrAProxy() {
        assertNull(Pinpad.PinpadStub.asInterface(null));
        assertSame(service, Pinpad.PinpadStub.asInterface(service));
        assertNotSame(service, pinpad);
        assertNotNull(pinpad.asBinder());
    }

    @Test
    public void plainValuesAndArraysCrossTheProxy() {
        assertFalse(pinpad.isInitialized());
        assertTrue(pinpad.setKey(7, KEY));
        assertTrue(pinpad.hasKey(7));
        assertEquals(1, pinpad.getKeyCount());
        assertArrayEquals(KEY, pinpad.getKeyValue(7));
        byte[] data = "amount=100".getBytes();
        byte[] mac = pinpad.computeMac(7, 0, data);
        // The MAC is 8 bytes long, and changing one character of the data makes verifyMac refuse
        // it.
        assertEquals(8, mac.length);
        assertTrue(pinpad.verifyMacData(7, 0, 0, data, mac));
        assertFalse(pinpad.verifyMac(7, "amount=101".getBytes(), mac));
        assertTrue(pinpad.checkMac(7, 0, data));
        assertTrue(pinpad.checkKeyName(7, "key7"));
        assertEquals(16, pinpad.getRandom(16, 0).length);
        pinpad.setEchoChar('#');
        // With echo character # and the bounds 2 and 4, the input 1234 becomes 12##: bytes from
        // index 2 up to, but not including, index 4 are replaced.
        assertArrayEquals("12##".getBytes(), pinpad.maskPin(null, (char) 2, (char) 4, "1234".getBytes()));
        assertTrue(pinpad.isCharValid('5', 0));
        assertEquals(0, pinpad.listSlots((byte) 0).get(0).values.getByte("slotType"));
    }

    @Test
    public void optionalParcelablesPresentAndAbsent() {
        pinpad.setKey(3, KEY);
        assertTrue(pinpad.isKeyValid(keyInfo(3)));
        assertFalse(pinpad.isKeyValid(keyInfo(4)));
        assertFalse(pinpad.isKeyValid(null));
        byte[] plain = "4111111111111111".getBytes();
        byte[] sealed = pinpad.encryptWithKey(keyInfo(3), 0, 0, plain, null);
        assertFalse(java.util.Arrays.equals(plain, sealed));
        assertArrayEquals(plain, pinpad.decryptWithKey(3, null, sealed));
        // A missing key info gives null ciphertext. getKeyInfo also gives null for an index with
        // no key, while a key that has been set reports its 16-byte length.
        assertNull(pinpad.encryptWithKey(null, 0, 0, plain, null));
        assertNull(pinpad.getKeyInfo(9, null));
        assertEquals(16, pinpad.getKeyInfo(3, null).values.getInt("length"));
    }

    @Test
    public void outParametersAreFilledFromTheReply() {
        pinpad.setKey(1, KEY);
        a_2 digits = new a_2();
        // Out parameters start empty, and the proxy fills them from the reply after the call, so
        // the caller's own objects carry the result.
        assertTrue(pinpad.enterPinDigits((char) 4, 4, 30, null, null, digits));
        assertArrayEquals("0000".getBytes(), digits.values.getByteArray(PinpadService.DATA));
        a_2 pinBlock = new a_2();
        assertTrue(pinpad.enterPin((char) 4, keyInfo(1), null, null, null, pinBlock));
        assertEquals(4, pinBlock.values.getByteArray(PinpadService.DATA).length);

        com.usdk.apiservice.aidl.pinpad.b_2 card = new com.usdk.apiservice.aidl.pinpad.b_2();
        card.values.putString("pan", "4111");
        e_2 read = new e_2();
        assertTrue(pinpad.readCardInfo(card, null, read));
        assertEquals("4111", read.values.getString("pan"));

        a_2 track1 = new a_2(), track2 = new a_2(), track3 = new a_2();
        assertTrue(pinpad.readCardData(track1, track2, track3));
        assertArrayEquals(KEY, track1.values.getByteArray(PinpadService.DATA));
        // Only track 1 comes back with data; track 2's byte array stays null.
        assertNull(track2.values.getByteArray(PinpadService.DATA));
    }

    @Test
    public void typedListsAndBundlesCrossTheProxy() {
        pinpad.setKey(2, KEY);
        // A 24-byte key is set beside a 16-byte one. listKeysByType(24) matches only one of them,
        // and listKeys returns key 5 second.
        pinpad.setKey(5, new byte[24]);
        List<p_2> keys = pinpad.listKeys();
        assertEquals(2, keys.size());
        assertEquals(5, keys.get(1).values.getInt(PinpadService.KEY_INDEX));
        assertEquals(1, pinpad.listKeysByType(24).size());

        Bundle config = new Bundle();
        config.putString("language", "en");
        assertTrue(pinpad.setConfig(config));
        // A null Bundle is refused with false. The status Bundle then reports the stored language,
        // the mode and a key count of 2.
        assertFalse(pinpad.setConfig(null));
        pinpad.setMode(3);
        Bundle status = pinpad.getStatus();
        assertEquals("en", status.getString("language"));
        assertEquals(3, status.getInt("mode"));
        assertEquals(2, status.getInt("keyCount"));
    }

    @Test
    public void aCallbackBinderIsCalledBack() {
        Bundle[] received = new Bundle[1];
        int[] code = {-1};
        // The arrays capture the callback's arguments. The assertions right after each call show
        // that the callback has already run when the call returns.
        c_2 callback = new c_2.a_2() {
            @Override
            public void onResult(int result, Bundle data) {
                code[0] = result;
                received[0] = data;
            }
        };
        Bundle options = new Bundle();
        options.putInt("timeout", 30);
        pinpad.startPinInput(2, options, callback);
        // The first argument, 2, comes back as the result code, and the timeout in the options
        // Bundle arrives unchanged.
        assertEquals(2, code[0]);
        assertEquals(30, received[0].getInt("timeout"));
        pinpad.startCallbackOperation(keyInfo(8), null, callback);
        assertEquals(1, code[0]);
    }

    @Test
    public void aWrongInterfaceTokenIsRefusedBeforeAnyArgumentIsRead() throws Exception {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            // The token names another interface, so the stub must throw before reading the int and
            // byte array that follow. The error is written to the reply parcel, and readException
            // rethrows it.
            in.writeInterfaceToken("some.other.Interface");
            in.writeInt(1);
            in.writeByteArray(KEY);
            service.transact(5, in, out, 0);
            out.setDataPosition(0);
            assertThrows(SecurityException.class, out::readException);
            // Slot 1 stays empty, showing that no argument was acted on.
            assertFalse(service.hasKey(1));
        } finally {
            in.recycle();
            out.recycle();
        }
    }
}
