/*
 * Stand-in for the USDK pinpad service (a device that is not here): a PinpadStub that answers from
 * its own state. Keys are set and read by index; MACs are HMAC-SHA256 of the data under the key,
 * cut to 8 bytes; data is enciphered with AES/CTR under the key; random bytes come from SecureRandom.
 */
package pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.pinpad.Pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;
import com.usdk.apiservice.aidl.data.a_2;
import com.usdk.apiservice.aidl.data.b_2;
import com.usdk.apiservice.aidl.pinpad.c_2;
import com.usdk.apiservice.aidl.pinpad.d_2;
import com.usdk.apiservice.aidl.pinpad.e_2;
import com.usdk.apiservice.aidl.pinpad.f_2;
import com.usdk.apiservice.aidl.pinpad.g_2;
import com.usdk.apiservice.aidl.pinpad.h_2;
import com.usdk.apiservice.aidl.pinpad.i_2;
import com.usdk.apiservice.aidl.pinpad.j_2;
import com.usdk.apiservice.aidl.pinpad.k_2;
import com.usdk.apiservice.aidl.pinpad.m_2;
import com.usdk.apiservice.aidl.pinpad.n;
import com.usdk.apiservice.aidl.pinpad.o_2;
import com.usdk.apiservice.aidl.pinpad.p_2;
import com.usdk.apiservice.aidl.pinpad.q_2;
import com.usdk.apiservice.aidl.pinpad.r_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PinpadService extends Pinpad.PinpadStub {
    /** The key index that a key-info parcel names. */
    public static final String KEY_INDEX = "keyIndex";
    /** What an out-parameter parcel carries back. */
    public static final String DATA = "data";

    private final Map<Integer, byte[]> keys = new TreeMap<>();
    private final Bundle config = new Bundle();
    private int mode;
    private char echoChar = '*';
    private byte[] pin = new byte[0];

    /**
     * A binder in front of this service that is not local to the caller, as a binder from another
     * process is: asInterface finds no local Pinpad behind it and hands back the proxy.
     */
    public IBinder remoteBinder() {
        return new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return PinpadService.this.transact(code, data, reply, flags);
            }
        };
    }

    private byte[] key(r_2 keyInfo) {
        return keyInfo == null ? null : keys.get(keyInfo.values.getInt(KEY_INDEX, -1));
    }

    private static byte[] mac(byte[] key, byte[] data) {
        if (key == null || data == null) return null;
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Arrays.copyOf(hmac.doFinal(data), 8);
        } catch (Exception e) {
            return null;
        }
    }

    /** AES/CTR under the key: the same call enciphers and deciphers. */
    private static byte[] cipher(byte[] key, byte[] data, byte[] iv) {
        if (key == null || data == null) return null;
        try {
            Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv == null ? new byte[16] : Arrays.copyOf(iv, 16)));
            return aes.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static void fill(UsdkParcel out, byte[] data) {
        if (data != null) out.values.putByteArray(DATA, data);
    }

    private static void answer(c_2 callback, int code, Bundle data) {
        try {
            if (callback != null) callback.onResult(code, data);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    private static p_2 keyEntry(int index) {
        p_2 entry = new p_2();
        entry.values.putInt(KEY_INDEX, index);
        return entry;
    }

    @Override public void setMode(int mode) { this.mode = mode; }
    @Override public void setEchoChar(char echoChar) { this.echoChar = echoChar; }
    @Override public boolean isPinPadReady(int mode) { return this.mode == mode; }
    @Override public boolean isKeySet(int keyIndex) { return keys.containsKey(keyIndex); }
    @Override public boolean isKeyLoaded(int keyIndex) { return keys.containsKey(keyIndex); }
    @Override public boolean isKeyValid(r_2 keyInfo) { return key(keyInfo) != null; }
    @Override public boolean setParams(f_2 params) { if (params == null) return false; config.putAll(params.values); return true; }

    @Override public Bundle getStatus() {
        Bundle status = new Bundle(config);
        status.putInt("mode", mode);
        status.putChar("echoChar", echoChar);
        status.putInt("keyCount", keys.size());
        return status;
    }

    @Override public boolean setKey(int keyIndex, byte[] key) { if (key == null) return false; keys.put(keyIndex, key.clone()); return true; }
    @Override public boolean checkKeyName(int keyIndex, String name) { return keys.containsKey(keyIndex) && ("key" + keyIndex).equals(name); }
    @Override public int getKeyCount() { return keys.size(); }

    @Override public List<p_2> listKeysByType(int keyType) {
        List<p_2> list = new ArrayList<>();
        keys.forEach((index, key) -> { if (key.length == keyType) list.add(keyEntry(index)); });
        return list;
    }

    @Override public byte[] getKeyData(int keyIndex) { return keys.get(keyIndex); }
    @Override public boolean calcMacWithKey(int keyIndex, r_2 keyInfo, int macMode, q_2 param, byte[] data, byte[] iv) { return mac(keys.get(keyIndex), data) != null; }
    @Override public boolean verifyMac(int keyIndex, byte[] data, byte[] mac) { return mac != null && Arrays.equals(mac(keys.get(keyIndex), data), mac); }
    @Override public boolean verifyMacData(int keyIndex, int macMode, int flags, byte[] data, byte[] mac) { return verifyMac(keyIndex, data, mac); }
    @Override public byte[] readKeyBlock(int keyIndex) { return keys.get(keyIndex); }
    @Override public void startCallbackOperation(r_2 keyInfo, Bundle options, c_2 callback) { answer(callback, key(keyInfo) != null ? 0 : 1, options); }
    @Override public byte[] readPinData(r_2 keyInfo) { return cipher(key(keyInfo), pin, null); }
    @Override public byte[] decryptWithKey(int keyIndex, r_2 keyInfo, byte[] data) { return cipher(keys.get(keyIndex), data, null); }
    @Override public byte[] encryptWithKey(r_2 keyInfo, int algorithm, int mode, byte[] data, byte[] iv) { return cipher(key(keyInfo), data, iv); }
    @Override public byte[] decryptData(int keyIndex, r_2 keyInfo, byte[] data) { return cipher(keys.get(keyIndex), data, null); }
    @Override public byte[] getPinBlock(r_2 keyInfo, boolean usePan) { return cipher(key(keyInfo), pin, null); }
    @Override public byte[] getOutputData(int mode, int algorithm, int format, Bundle data) { return data == null ? null : data.getByteArray(DATA); }
    @Override public byte[] computeMac(int keyIndex, int macMode, byte[] data) { return mac(keys.get(keyIndex), data); }
    @Override public byte[] encryptPinBlock(int format, o_2 encOption, byte[] pin, byte[] extra) { return encOption == null ? null : cipher(keys.get(encOption.values.getInt(KEY_INDEX, -1)), pin, extra); }

    @Override public byte[] getRandom(int length, int flags) {
        byte[] random = new byte[length];
        new SecureRandom().nextBytes(random);
        return random;
    }

    @Override public byte[] getKeyValue(int keyIndex) { return keys.get(keyIndex); }

    @Override public byte[] deriveKey(int keyIndex, r_2 sourceKey, r_2 targetKey, q_2 param, byte[] data) {
        byte[] derived = cipher(keys.get(keyIndex), data, null);
        if (derived != null && targetKey != null) keys.put(targetKey.values.getInt(KEY_INDEX), derived);
        return derived;
    }

    @Override public boolean verifyPinBlock(byte[] block) { return block != null && block.length > 0; }

    @Override public boolean updateKey(int keyIndex, byte[] newKey, byte[] checksum) {
        if (newKey == null || !Arrays.equals(mac(newKey, newKey), checksum)) return false;
        keys.put(keyIndex, newKey.clone());
        return true;
    }

    @Override public boolean readCardInfo(com.usdk.apiservice.aidl.pinpad.b_2 cardInfo, d_2 param, e_2 result) {
        if (cardInfo == null) return false;
        result.values.putAll(cardInfo.values);
        return true;
    }

    @Override public boolean startTransaction(int mode, r_2 keyInfo, r_2 track2Key, q_2 encOption, g_2 encParam) { return key(keyInfo) != null; }

    @Override public boolean enterPin(char minLength, r_2 pinKey, r_2 offlineKey, q_2 encParam, byte[] pan, a_2 result) {
        if (pin.length < minLength) return false;
        fill(result, cipher(key(pinKey), pin, pan));
        return true;
    }

    @Override public boolean enterPinDigits(char digits, int minLength, int timeout, q_2 encParam, byte[] pan, a_2 result) {
        // No key is pressed here. The PIN becomes the given number of '0' characters, handed back
        // in clear in result and kept for the later PIN calls. On a pinpad, the user types the
        // digits.
        pin = new byte[digits];
        Arrays.fill(pin, (byte) '0');
        fill(result, pin);
        return digits >= minLength;
    }

    @Override public void startPinEntry(Bundle data, c_2 callback) { answer(callback, 0, data); }
    @Override public int getPinStatus(int keyIndex, r_2 keyInfo, byte[] data) { return pin.length; }

    @Override public int getKeyState(int keyIndex, m_2 stateInfo, n result) {
        result.values.putBoolean("set", keys.containsKey(keyIndex));
        return keys.containsKey(keyIndex) ? 0 : -1;
    }

    @Override public boolean checkData(byte[] data) { return data != null && data.length > 0; }
    @Override public void startPinInput(int slotIndex, Bundle data, c_2 callback) { answer(callback, slotIndex, data); }
    @Override public byte[] encryptData(r_2 keyInfo, o_2 encOption, byte[] input, byte[] extra) { return cipher(key(keyInfo), input, extra); }

    @Override public List<p_2> listKeys() {
        List<p_2> list = new ArrayList<>();
        keys.keySet().forEach(index -> list.add(keyEntry(index)));
        return list;
    }

    @Override public List<b_2> listSlots(byte slotType) {
        List<b_2> slots = new ArrayList<>();
        for (int index : keys.keySet()) {
            b_2 slot = new b_2();
            slot.values.putInt(KEY_INDEX, index);
            slot.values.putByte("slotType", slotType);
            slots.add(slot);
        }
        return slots;
    }

    @Override public int getKeyType(int keyIndex, h_2 keyTypeInfo) {
        byte[] key = keys.get(keyIndex);
        keyTypeInfo.values.putInt("length", key == null ? 0 : key.length);
        return key == null ? -1 : 0;
    }

    @Override public int updateChecksum(int keyIndex, int checksumMode, byte[] checksum) { return Arrays.equals(mac(keys.get(keyIndex), keys.get(keyIndex)), checksum) ? 0 : -1; }
    @Override public boolean reset() { keys.clear(); config.clear(); pin = new byte[0]; return true; }

    @Override public k_2 getKeyInfo(int keyIndex, byte[] extra) {
        if (!keys.containsKey(keyIndex)) return null;
        k_2 info = new k_2();
        info.values.putInt(KEY_INDEX, keyIndex);
        info.values.putInt("length", keys.get(keyIndex).length);
        return info;
    }

    @Override public boolean isValidKey(byte[] keyData) { return keyData != null && (keyData.length == 16 || keyData.length == 24 || keyData.length == 32); }
    @Override public boolean hasKey(int keyIndex) { return keys.containsKey(keyIndex); }

    @Override public int verifyPinOffline(int keyIndex, byte[] pinData, byte[] extra, i_2 result) {
        boolean match = Arrays.equals(pinData, pin);
        result.values.putBoolean("match", match);
        return match ? 0 : -1;
    }

    @Override public boolean isPinRequired(int keyIndex) { return keys.containsKey(keyIndex); }
    /**
     * This is always true in this stub, where a device reports its actual state.
     */
    @Override public boolean isEnabled() { return true; }
    @Override public byte[] encryptBlock(int keyIndex, int algorithm, byte[] data) { return cipher(keys.get(keyIndex), data, null); }
    @Override public byte[] calculateMac(int keyIndex, int macMode, int encMode, byte[] data, byte[] pan) { return mac(keys.get(keyIndex), data); }
    @Override public byte[] getKeyChecksum(int keyIndex) { return mac(keys.get(keyIndex), keys.get(keyIndex)); }
    @Override public boolean isCharValid(char c, int flags) { return Character.isDigit(c); }
    @Override public boolean isInitialized() { return !keys.isEmpty(); }

    @Override public boolean getCardInfo(b_2 cardInfo) {
        cardInfo.values.putInt("keyCount", keys.size());
        return true;
    }

    @Override public boolean checkMac(int keyIndex, int flags, byte[] data) { return mac(keys.get(keyIndex), data) != null; }
    /**
     * isSupported is always true and isBusy always false in this stub, whatever else has been
     * called, where a device reports its actual state.
     */
    @Override public boolean isSupported() { return true; }
    @Override public boolean isBusy() { return false; }
    @Override public boolean isSlotActive(int slotIndex) { return keys.containsKey(slotIndex); }

    @Override public boolean readCardData(a_2 track1, a_2 track2, a_2 track3) {
        fill(track1, keys.get(1));
        fill(track2, keys.get(2));
        fill(track3, keys.get(3));
        return true;
    }

    @Override public boolean setConfig(Bundle config) { if (config == null) return false; this.config.putAll(config); return true; }
    @Override public boolean verifyWithKey(r_2 sourceKey, r_2 targetKey, int mode, q_2 param, byte[] data, byte[] extra) { return Arrays.equals(mac(key(sourceKey), data), extra); }
    @Override public boolean checkCard(r_2 keyInfo) { return key(keyInfo) != null; }

    @Override public byte[] maskPin(r_2 keyInfo, char first, char second, byte[] data) {
        if (data == null) return null;
        byte[] masked = data.clone();
        for (int i = first; i < Math.min(second, masked.length); i++) masked[i] = (byte) echoChar;
        return masked;
    }

    @Override public boolean validateData(r_2 keyInfo, byte[] data, boolean flag) { return (key(keyInfo) != null) == flag && data != null; }
    @Override public byte[] encryptPin(r_2 keyInfo) { return cipher(key(keyInfo), pin, null); }

    @Override public boolean queryKeyState(int slot, r_2 keyInfo, a_2 state, a_2 info) {
        byte[] key = key(keyInfo);
        fill(state, new byte[] {(byte) (key != null ? 1 : 0)});
        fill(info, mac(key, key));
        return key != null;
    }

    @Override public byte[] generatePinBlock(int mode, r_2 keyInfo, com.usdk.apiservice.aidl.pinpad.a_2 pinInfo, j_2 option, boolean flag) {
        return pinInfo == null ? null : cipher(key(keyInfo), pinInfo.values.getByteArray(DATA), null);
    }
}
