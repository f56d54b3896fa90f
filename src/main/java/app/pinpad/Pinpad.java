/*
 * Declares a Binder interface whose 71 methods travel between processes as numbered transactions,
 * together with a service-side stub that decodes them and a client-side proxy that encodes them. A
 * caller gets an instance from PinpadStub.asInterface. It returns the local object when the binder
 * lives in the same process and otherwise wraps the binder in PinpadProxy. Each proxy method
 * writes the interface token and its arguments into a request parcel in declaration order, calls
 * transact with a fixed code, then reads the reply. onTransact checks the same token, reads the
 * fields in the same order, calls the abstract method and writes back the result. Nullable
 * parcelables travel behind a 1 or 0 marker int, booleans and chars travel as ints, and output
 * holders are created on the service side and copied into the caller's objects. Codes, field order
 * and the descriptor string must match on both sides, or a call reaches the wrong method or fails
 * its token check.
 */
package app.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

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

import java.util.List;

/**
 * No method declares a checked exception, so a RemoteException raised inside the proxy reaches
 * callers unchecked through rethrow instead of as a declared throws clause. Extending IInterface
 * gives every implementation an asBinder method. That is how a stub or proxy hands out the binder
 * to send to another process.
 */
public interface Pinpad extends IInterface {
    /**
     * Sent as transaction 9 with the mode as one int and nothing in the reply but the exception
     * header. The proxy still waits for that reply, so a failure on the service side surfaces in
     * the caller.
     */
    void setMode(int mode);

    /**
     * Sent as transaction 8. The char is widened to an int on the wire and narrowed back by a cast
     * in the stub, so for example '*' travels as 42 and arrives as '*'. No char value is lost,
     * because an int holds the whole 16-bit char range.
     */
    void setEchoChar(char echoChar);

    /**
     * Sent as transaction 10 with the mode int. The boolean result comes back as 1 or 0, and the
     * proxy treats any nonzero int as true.
     */
    boolean isPinPadReady(int mode);

    /**
     * Sent as transaction 13 with only the key index. The stub replies with 1 or 0 after the
     * exception header.
     */
    boolean isKeySet(int keyIndex);

    /**
     * Sent as transaction 22. It has the same layout as isKeySet and hasKey, one int in and one
     * boolean int out, so only the code number tells these calls apart.
     */
    boolean isKeyLoaded(int keyIndex);

    /**
     * Sent as transaction 47. A null keyInfo is allowed: the proxy writes a 0 marker and the stub
     * passes null to the implementation, which must therefore accept null.
     */
    boolean isKeyValid(r_2 keyInfo);

    /**
     * Sent as transaction 58 as a presence marker followed by the f_2 fields when non-null. A null
     * params argument reaches the implementation as null.
     */
    boolean setParams(f_2 params);

    /**
     * Sent as transaction 30 with no arguments. A null Bundle from the implementation is encoded
     * as a 0 marker, and the proxy returns null for it rather than an empty Bundle.
     */
    Bundle getStatus();

    /**
     * Sent as transaction 5 as the index int followed by the key bytes. A null key array crosses
     * as length -1 and reaches the implementation as null, and an empty array stays empty.
     */
    boolean setKey(int keyIndex, byte[] key);

    /**
     * Sent as transaction 25. The name is written with writeString, so a null name arrives as null
     * and not as an empty string.
     */
    boolean checkKeyName(int keyIndex, String name);

    /**
     * Sent as transaction 29. The int from the implementation is passed back unchanged, so any
     * sign or range rules belong to the implementation.
     */
    int getKeyCount();

    /**
     * Sent as transaction 3. The list is written with writeTypedList and rebuilt by the proxy
     * through p_2.CREATOR into a new ArrayList. A null list crosses as null, and elements are
     * copies, not shared objects.
     */
    List<p_2> listKeysByType(int keyType);

    /**
     * Sent as transaction 69. Its wire layout matches getKeyValue, readKeyBlock and
     * getKeyChecksum: one int in and one byte array or null out.
     */
    byte[] getKeyData(int keyIndex);

    /**
     * Sent as transaction 71 in this order: index, keyInfo marker and fields, macMode, param
     * marker and fields, data, iv. Only a boolean comes back, so the caller's data and iv arrays
     * are never filled from the reply.
     */
    boolean calcMacWithKey(int keyIndex, r_2 keyInfo, int macMode, q_2 param, byte[] data, byte[] iv);

    /**
     * Sent as transaction 70: the index, then data, then mac as two separate length-prefixed
     * arrays, with a boolean int in the reply.
     */
    boolean verifyMac(int keyIndex, byte[] data, byte[] mac);

    /**
     * Sent as transaction 12. The three ints precede both arrays, and the stub reads them in that
     * same order because Java evaluates the call arguments left to right.
     */
    boolean verifyMacData(int keyIndex, int macMode, int flags, byte[] data, byte[] mac);

    /**
     * Sent as transaction 18. The returned array may be null, which the proxy hands back as null.
     */
    byte[] readKeyBlock(int keyIndex);

    /**
     * Sent as transaction 54. The callback travels as a strong binder, or as null when no callback
     * is given. No result comes back, so any later outcome can only reach the caller through that
     * callback.
     */
    void startCallbackOperation(r_2 keyInfo, Bundle options, c_2 callback);

    /**
     * Sent as transaction 50 with keyInfo behind a marker. The bytes returned, or null, are the
     * whole result.
     */
    byte[] readPinData(r_2 keyInfo);

    /**
     * Sent as transaction 52: the index int, the keyInfo marker and fields, then the data bytes.
     */
    byte[] decryptWithKey(int keyIndex, r_2 keyInfo, byte[] data);

    /**
     * Sent as transaction 51. keyInfo comes first behind its marker, followed by algorithm and
     * mode as ints, then data and iv.
     */
    byte[] encryptWithKey(r_2 keyInfo, int algorithm, int mode, byte[] data, byte[] iv);

    /**
     * Sent as transaction 57 with exactly the same field layout as decryptWithKey. Swapping the
     * two code numbers would silently route each call to the other method.
     */
    byte[] decryptData(int keyIndex, r_2 keyInfo, byte[] data);

    /**
     * Sent as transaction 62. The usePan boolean is written as 1 or 0 after keyInfo, and the stub
     * reads any nonzero value as true.
     */
    byte[] getPinBlock(r_2 keyInfo, boolean usePan);

    /**
     * Sent as transaction 65: three ints, then an optional Bundle behind a marker. The reply is a
     * single byte array.
     */
    byte[] getOutputData(int mode, int algorithm, int format, Bundle data);

    /**
     * Sent as transaction 44: index, macMode, then data. The reply is a byte array, unlike
     * checkMac and verifyMac, which reply with a boolean.
     */
    byte[] computeMac(int keyIndex, int macMode, byte[] data);

    /**
     * Sent as transaction 17. The format int comes first, then the o_2 marker and fields, then the
     * pin and extra arrays.
     */
    byte[] encryptPinBlock(int format, o_2 encOption, byte[] pin, byte[] extra);

    /**
     * Sent as transaction 66 as two plain ints. The reply is the array produced by the
     * implementation, and its size is whatever that array holds.
     */
    byte[] getRandom(int length, int flags);

    /**
     * Sent as transaction 7 with the index int. The reply holds one byte array or null.
     */
    byte[] getKeyValue(int keyIndex);

    /**
     * Sent as transaction 45: the index, three optional parcelables (sourceKey, targetKey, param),
     * each behind its own marker, then data.
     */
    byte[] deriveKey(int keyIndex, r_2 sourceKey, r_2 targetKey, q_2 param, byte[] data);

    /**
     * Sent as transaction 27 with only the block array, which may be null. The reply is a boolean
     * int.
     */
    boolean verifyPinBlock(byte[] block);

    /**
     * Sent as transaction 42: the index, then newKey and checksum as two arrays in that order.
     */
    boolean updateKey(int keyIndex, byte[] newKey, byte[] checksum);

    /**
     * Sent as transaction 21. cardInfo and param go to the service. result is output only: the
     * proxy never writes it, the stub creates a fresh e_2, and the proxy copies the reply into the
     * caller's object, which must be non-null.
     */
    boolean readCardInfo(com.usdk.apiservice.aidl.pinpad.b_2 cardInfo, d_2 param, e_2 result);

    /**
     * Sent as transaction 68: the mode int, then four optional parcelables (keyInfo, track2Key,
     * encOption, encParam), each with its own 1 or 0 marker.
     */
    boolean startTransaction(int mode, r_2 keyInfo, r_2 track2Key, q_2 encOption, g_2 encParam);

    /**
     * Sent as transaction 56. The char is widened to an int, and the three parcelables each get a
     * marker. The result holder is output only and is overwritten in place from the reply.
     */
    boolean enterPin(char minLength, r_2 pinKey, r_2 offlineKey, q_2 encParam, byte[] pan,
            com.usdk.apiservice.aidl.data.a_2 result);

    /**
     * Sent as transaction 43: the char as an int, two more ints, the q_2 marker and fields, then
     * pan. As with enterPin, result is an output holder filled from the reply, so it must not be
     * null.
     */
    boolean enterPinDigits(char digits, int minLength, int timeout, q_2 encParam, byte[] pan,
            com.usdk.apiservice.aidl.data.a_2 result);

    /**
     * Sent as transaction 20 with an optional Bundle and a callback binder. The reply has no
     * value, only the exception header.
     */
    void startPinEntry(Bundle data, c_2 callback);

    /**
     * Sent as transaction 55. The int returned by the implementation crosses unchanged.
     */
    int getPinStatus(int keyIndex, r_2 keyInfo, byte[] data);

    /**
     * Sent as transaction 34. stateInfo is input and may be null. result is output only and is
     * filled from the reply. The int return value comes before the output holder on the wire.
     */
    int getKeyState(int keyIndex, m_2 stateInfo, n result);

    /**
     * Sent as transaction 40 with one array. The reply is a boolean int.
     */
    boolean checkData(byte[] data);

    /**
     * Sent as transaction 19: slotIndex, the optional Bundle, then the callback binder. No value
     * is returned.
     */
    void startPinInput(int slotIndex, Bundle data, c_2 callback);

    /**
     * Sent as transaction 53: keyInfo and encOption behind their own markers, then input and
     * extra.
     */
    byte[] encryptData(r_2 keyInfo, o_2 encOption, byte[] input, byte[] extra);

    /**
     * Sent as transaction 31 with no arguments. The reply is a typed list of p_2, or null.
     */
    List<p_2> listKeys();

    /**
     * Sent as transaction 32. slotType crosses with writeByte and readByte, so its full signed
     * byte range is kept.
     */
    List<com.usdk.apiservice.aidl.data.b_2> listSlots(byte slotType);

    /**
     * Sent as transaction 33. keyTypeInfo is output only, and the caller's instance is overwritten
     * after the int status is read.
     */
    int getKeyType(int keyIndex, h_2 keyTypeInfo);

    /**
     * Sent as transaction 36: two ints, then the checksum array. The reply is an int.
     */
    int updateChecksum(int keyIndex, int checksumMode, byte[] checksum);

    /**
     * Sent as transaction 28 with no arguments. Success or failure comes back as a 1 or 0 int.
     */
    boolean reset();

    /**
     * Sent as transaction 37. A null k_2 from the implementation crosses as a 0 marker and reaches
     * the caller as null.
     */
    k_2 getKeyInfo(int keyIndex, byte[] extra);

    /**
     * Sent as transaction 41 with one array. The reply is a boolean int.
     */
    boolean isValidKey(byte[] keyData);

    /**
     * Sent as transaction 6 with the index int. The reply is a boolean int.
     */
    boolean hasKey(int keyIndex);

    /**
     * Sent as transaction 35: the index, pinData, extra, and then an i_2 output holder that the
     * proxy fills from the reply after reading the int status.
     */
    int verifyPinOffline(int keyIndex, byte[] pinData, byte[] extra, i_2 result);

    /**
     * Sent as transaction 26 with the index int. The reply is a boolean int.
     */
    boolean isPinRequired(int keyIndex);

    /**
     * Sent as transaction 2 with no arguments.
     */
    boolean isEnabled();

    /**
     * Sent as transaction 16: index, algorithm, then data. The reply is a byte array.
     */
    byte[] encryptBlock(int keyIndex, int algorithm, byte[] data);

    /**
     * Sent as transaction 15: three ints, then the data and pan arrays.
     */
    byte[] calculateMac(int keyIndex, int macMode, int encMode, byte[] data, byte[] pan);

    /**
     * Sent as transaction 14 with the index int. The reply is a byte array or null.
     */
    byte[] getKeyChecksum(int keyIndex);

    /**
     * Sent as transaction 60. The char is widened to an int and followed by the flags int.
     */
    boolean isCharValid(char c, int flags);

    /**
     * Sent as transaction 1. It has the lowest code and no arguments beyond the interface token.
     */
    boolean isInitialized();

    /**
     * Sent as transaction 4. cardInfo is output only: no field the caller sets is sent when the
     * call is remote, because the stub builds a new b_2 and the proxy copies the reply into the
     * caller's object.
     */
    boolean getCardInfo(com.usdk.apiservice.aidl.data.b_2 cardInfo);

    /**
     * Sent as transaction 11: two ints, then data. The reply is a boolean int.
     */
    boolean checkMac(int keyIndex, int flags, byte[] data);

    /**
     * Sent as transaction 23 with no arguments.
     */
    boolean isSupported();

    /**
     * Sent as transaction 24 with no arguments.
     */
    boolean isBusy();

    /**
     * Sent as transaction 38 with the slot index int.
     */
    boolean isSlotActive(int slotIndex);

    /**
     * Sent as transaction 39 with no input fields. The three track holders are output only and are
     * filled in order from the reply, each behind its own marker.
     */
    boolean readCardData(com.usdk.apiservice.aidl.data.a_2 track1, com.usdk.apiservice.aidl.data.a_2 track2,
            com.usdk.apiservice.aidl.data.a_2 track3);

    /**
     * Sent as transaction 46 with an optional Bundle behind a marker.
     */
    boolean setConfig(Bundle config);

    /**
     * Sent as transaction 48: sourceKey and targetKey markers and fields, the mode int, the param
     * marker and fields, then data and extra.
     */
    boolean verifyWithKey(r_2 sourceKey, r_2 targetKey, int mode, q_2 param, byte[] data, byte[] extra);

    /**
     * Sent as transaction 49 with keyInfo behind a marker. The reply is a boolean int.
     */
    boolean checkCard(r_2 keyInfo);

    /**
     * Sent as transaction 59. keyInfo comes first, then both chars widened to ints, then the data
     * array.
     */
    byte[] maskPin(r_2 keyInfo, char first, char second, byte[] data);

    /**
     * Sent as transaction 61. The boolean flag is written last, after the data array, as 1 or 0.
     */
    boolean validateData(r_2 keyInfo, byte[] data, boolean flag);

    /**
     * Sent as transaction 63 with keyInfo behind a marker. The reply is a byte array.
     */
    byte[] encryptPin(r_2 keyInfo);

    /**
     * Sent as transaction 64. The slot int and keyInfo go in. state and info are output holders,
     * each read from the reply behind its own marker.
     */
    boolean queryKeyState(int slot, r_2 keyInfo, com.usdk.apiservice.aidl.data.a_2 state,
            com.usdk.apiservice.aidl.data.a_2 info);

    /**
     * Sent as transaction 67: the mode, three optional parcelables (keyInfo, pinInfo, option) with
     * markers, then the boolean as 1 or 0.
     */
    byte[] generatePinBlock(int mode, r_2 keyInfo, com.usdk.apiservice.aidl.pinpad.a_2 pinInfo, j_2 option,
            boolean flag);

    /**
     * Service implementations extend this class, which is both the Binder that receives
     * transactions and the Pinpad whose abstract methods do the work. onTransact turns each
     * incoming code into a call on this same object.
     */
    abstract class PinpadStub extends Binder implements Pinpad {
        public PinpadStub() {
            // Registers this object under the descriptor, so that queryLocalInterface with that
            // string returns it. Without this step, asInterface would wrap even an in-process stub
            // in a proxy and parcel every call.
            this.attachInterface(this, "com.usdk.apiservice.aidl.pinpad.UPinpad");
        }

        /**
         * Converts any binder for this interface into a Pinpad. A null binder gives null, an
         * in-process stub is returned as it is, and anything else is wrapped in a new PinpadProxy.
         * No proxy is cached, so each call builds a fresh wrapper around the same remote binder.
         */
        public static Pinpad asInterface(IBinder binder) {
            if (binder == null) return null;

            // For a local Binder that called attachInterface with the same descriptor, this
            // returns that object. For a binder from another process it returns null, which leads
            // to the proxy below.
            IInterface iface = binder.queryLocalInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
            // A local object is used directly, so calls skip parceling altogether. Arguments and
            // output holders are then the caller's own instances, and no copy is made in either
            // direction.
            if (iface != null && iface instanceof Pinpad) return (Pinpad) iface;

            // The proxy keeps only the binder reference. Every method call on it becomes one
            // synchronous transaction.
            return new PinpadProxy(binder);
        }

        /**
         * The stub is itself the Binder, so it returns this. Sending the result to another process
         * lets that side build a proxy back to this object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs once per incoming call; for remote callers it runs on a thread from the binder
         * pool, so implementations can be entered from several threads at once. Every case follows
         * the same order: check the token, read the arguments in declaration order, call the
         * method, write the exception header, then write results. Returning true marks the code as
         * handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case number is the code the matching proxy method passes to transact.
            // Renumbering one side alone would send calls to a different method.
            switch (code) {
                // Interface descriptor query
                case IBinder.INTERFACE_TRANSACTION: {
                    // The framework sends this code to ask which interface a binder implements. It
                    // is answered with the bare descriptor and without enforceInterface, because
                    // the caller sends no token.
                    reply.writeString("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    return true;
                }

                // Transaction 1, isInitialized: no arguments follow the token. The pattern here is
                // shared by every boolean query below.
                case 1: {
                    // Reads the token that the proxy wrote with writeInterfaceToken and throws
                    // SecurityException if it does not match, before any argument is read. This
                    // stops a parcel built for another interface from being decoded as this one.
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean initialized = this.isInitialized();
                    // Writes the zero header that the proxy's readException consumes. It comes
                    // after the method call, so if the implementation throws, this header and the
                    // result are never written.
                    reply.writeNoException();
                    // A boolean is sent as an int: true becomes 1 and false becomes 0. The proxy
                    // reads it back with != 0.
                    reply.writeInt(initialized ? 1 : 0);
                    return true;
                }

                // Transaction 2, isEnabled: no arguments and a 1 or 0 reply.
                case 2: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean enabled = this.isEnabled();
                    reply.writeNoException();
                    reply.writeInt(enabled ? 1 : 0);
                    return true;
                }

                // Transaction 3, listKeysByType: one int in. writeTypedList writes a count and
                // then each element, or -1 when the list is null.
                case 3: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    List<p_2> keys = this.listKeysByType(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(keys);
                    return true;
                }

                // Transaction 4, getCardInfo: nothing is read after the token, because the holder
                // is output only. A fresh b_2 is created here and passed to the implementation to
                // fill.
                case 4: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // This is a new, empty holder created on the service side, not the caller's
                    // object. Only what the implementation writes into it goes back.
                    com.usdk.apiservice.aidl.data.b_2 info = new com.usdk.apiservice.aidl.data.b_2();
                    boolean result = this.getCardInfo(info);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    // A 1 marker is written before the holder every time. That matches the proxy,
                    // which copies the holder only when the marker is nonzero.
                    reply.writeInt(1);
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the object as being
                    // written as a return value. The boolean result comes first, so the reply
                    // reads result, marker, holder fields.
                    info.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 5, setKey: reads the index int, then the key bytes. A length of -1
                // on the wire yields a null array.
                case 5: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.setKey(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 6, hasKey: one int in, one boolean int out.
                case 6: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean hasKey = this.hasKey(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(hasKey ? 1 : 0);
                    return true;
                }

                // Transaction 7, getKeyValue: the reply array may be null, which writeByteArray
                // encodes as length -1.
                case 7: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] keyValue = this.getKeyValue(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(keyValue);
                    return true;
                }

                // Transaction 8, setEchoChar: a void method, so the reply holds only the exception
                // header.
                case 8: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // The proxy widened the char to an int, and this cast narrows it back. Any int
                    // above 65535 would be truncated to its low 16 bits, but the proxy only ever
                    // sends values in char range.
                    this.setEchoChar((char) data.readInt());
                    reply.writeNoException();
                    return true;
                }

                // Transaction 9, setMode: one int in and no result.
                case 9: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    this.setMode(data.readInt());
                    reply.writeNoException();
                    return true;
                }

                // Transaction 10, isPinPadReady: the mode int in, a 1 or 0 out.
                case 10: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean ready = this.isPinPadReady(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                }

                // Transaction 11, checkMac: two ints, then a byte array, read in parameter order.
                case 11: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.checkMac(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 12, verifyMacData: three ints, then two arrays.
                case 12: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // All five reads are inline arguments. Java evaluates them left to right, so
                    // they consume the parcel in exactly the order the proxy wrote it: keyIndex,
                    // macMode, flags, data, mac.
                    boolean result = this.verifyMacData(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 13, isKeySet: one int in, a 1 or 0 out.
                case 13: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean keySet = this.isKeySet(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(keySet ? 1 : 0);
                    return true;
                }

                // Transaction 14, getKeyChecksum: one int in, one array or null out.
                case 14: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] checksum = this.getKeyChecksum(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(checksum);
                    return true;
                }

                // Transaction 15, calculateMac: three ints and two arrays in, one array out.
                case 15: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] mac = this.calculateMac(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(mac);
                    return true;
                }

                // Transaction 16, encryptBlock: two ints and one array in, one array out.
                case 16: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.encryptBlock(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 17, encryptPinBlock: format int, optional o_2, then two arrays.
                case 17: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // The marker readInt runs before CREATOR.createFromParcel inside the ternary.
                    // The o_2 fields are read only when the proxy sent a 1, and a 0 gives a null
                    // argument with no fields consumed.
                    byte[] result = this.encryptPinBlock(data.readInt(), data.readInt() != 0 ? o_2.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 18, readKeyBlock: one int in, one array out.
                case 18: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] keyBlock = this.readKeyBlock(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(keyBlock);
                    return true;
                }

                // Transaction 19, startPinInput: slot int, optional Bundle, then the callback
                // binder.
                case 19: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // The strong binder is read last because the proxy writes it last. The value
                    // that c_2.a_2.y6 returns for that binder is passed as the callback argument.
                    this.startPinInput(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, c_2.a_2.y6(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }

                // Transaction 20, startPinEntry: an optional Bundle and a callback binder, read in
                // that order. The reply carries only the exception header.
                case 20: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    this.startPinEntry(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, c_2.a_2.y6(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }

                // Transaction 21, readCardInfo: two optional inputs, then a freshly created output
                // holder.
                case 21: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // Both inputs are read into locals before the call, which keeps the read order
                    // explicit: the b_2 marker and fields first, then the d_2 marker and fields.
                    com.usdk.apiservice.aidl.pinpad.b_2 inputCardInfo = data.readInt() != 0 ? com.usdk.apiservice.aidl.pinpad.b_2.CREATOR.createFromParcel(data) : null;
                    d_2 inputParam = data.readInt() != 0 ? d_2.CREATOR.createFromParcel(data) : null;
                    // The e_2 holder is output only and starts empty here. The proxy never sends
                    // its contents.
                    e_2 outputInfo = new e_2();
                    boolean result = this.readCardInfo(inputCardInfo, inputParam, outputInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    // The reply layout is: header, boolean int, a 1 marker, then the e_2 fields.
                    // The proxy reads it in the same sequence.
                    reply.writeInt(1);
                    outputInfo.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 22, isKeyLoaded: one int in, a boolean int out.
                case 22: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean keyLoaded = this.isKeyLoaded(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(keyLoaded ? 1 : 0);
                    return true;
                }

                // Transaction 23, isSupported: no arguments.
                case 23: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean supported = this.isSupported();
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                }

                // Transaction 24, isBusy: no arguments.
                case 24: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean busy = this.isBusy();
                    reply.writeNoException();
                    reply.writeInt(busy ? 1 : 0);
                    return true;
                }

                // Transaction 25, checkKeyName: an int, then a string read with readString, which
                // returns null when the proxy wrote a null string.
                case 25: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.checkKeyName(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 26, isPinRequired: one int in, a boolean int out.
                case 26: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean required = this.isPinRequired(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(required ? 1 : 0);
                    return true;
                }

                // Transaction 27, verifyPinBlock: one array in, a boolean int out.
                case 27: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.verifyPinBlock(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 28, reset: no arguments, a boolean int out.
                case 28: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean reset = this.reset();
                    reply.writeNoException();
                    reply.writeInt(reset ? 1 : 0);
                    return true;
                }

                // Transaction 29, getKeyCount: the int from the implementation is written
                // unchanged.
                case 29: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    int count = this.getKeyCount();
                    reply.writeNoException();
                    reply.writeInt(count);
                    return true;
                }

                // Transaction 30, getStatus: a nullable Bundle result.
                case 30: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    Bundle status = this.getStatus();
                    reply.writeNoException();
                    // A non-null Bundle is preceded by 1, and null is sent as a bare 0 with no
                    // fields. The proxy mirrors this by returning null when it reads 0.
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Transaction 31, listKeys: no arguments. The result is a typed list, written as
                // -1 when it is null.
                case 31: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    List<p_2> keys = this.listKeys();
                    reply.writeNoException();
                    reply.writeTypedList(keys);
                    return true;
                }

                // Transaction 32, listSlots: the argument is a single byte.
                case 32: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // readByte has to match the proxy's writeByte. Reading an int here would
                    // consume a different number of bytes than were written and shift every later
                    // read.
                    List<com.usdk.apiservice.aidl.data.b_2> slots = this.listSlots(data.readByte());
                    reply.writeNoException();
                    reply.writeTypedList(slots);
                    return true;
                }

                // Transaction 33, getKeyType: one int in, then an int status and an h_2 output
                // holder out.
                case 33: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // A new empty h_2 is created for the implementation to fill. Its contents
                    // travel only toward the caller.
                    h_2 keyType = new h_2();
                    int status = this.getKeyType(data.readInt(), keyType);
                    reply.writeNoException();
                    reply.writeInt(status);
                    // The status int is written before the marker and holder, which matches the
                    // proxy's read order: status, marker, holder.
                    reply.writeInt(1);
                    keyType.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 34, getKeyState: the index, an optional m_2 input, and an n output
                // holder.
                case 34: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    int keyIndex = data.readInt();
                    // The index is read into a local first, so the m_2 marker is read second, as
                    // the proxy wrote it.
                    m_2 stateInfo = data.readInt() != 0 ? m_2.CREATOR.createFromParcel(data) : null;
                    n stateResult = new n();
                    int status = this.getKeyState(keyIndex, stateInfo, stateResult);
                    reply.writeNoException();
                    reply.writeInt(status);
                    reply.writeInt(1);
                    stateResult.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 35, verifyPinOffline: an int and two arrays in, then an int status
                // and an i_2 holder out.
                case 35: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    i_2 result0 = new i_2();
                    int status = this.verifyPinOffline(data.readInt(), data.createByteArray(), data.createByteArray(), result0);
                    reply.writeNoException();
                    reply.writeInt(status);
                    reply.writeInt(1);
                    result0.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 36, updateChecksum: two ints and an array in, an int out.
                case 36: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    int result = this.updateChecksum(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                // Transaction 37, getKeyInfo: an int and an array in. The k_2 result is written
                // behind a marker so that null can be represented.
                case 37: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    k_2 result1 = this.getKeyInfo(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    if (result1 != null) {
                        reply.writeInt(1);
                        result1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Transaction 38, isSlotActive: one int in, a boolean int out.
                case 38: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean active = this.isSlotActive(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(active ? 1 : 0);
                    return true;
                }

                // Transaction 39, readCardData: no input fields. Three separate output holders are
                // created.
                case 39: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // Three distinct a_2 objects are created, so the implementation cannot mix up
                    // the tracks through shared state, and each is serialized on its own.
                    com.usdk.apiservice.aidl.data.a_2 track1 = new com.usdk.apiservice.aidl.data.a_2();
                    com.usdk.apiservice.aidl.data.a_2 track2 = new com.usdk.apiservice.aidl.data.a_2();
                    com.usdk.apiservice.aidl.data.a_2 track3 = new com.usdk.apiservice.aidl.data.a_2();
                    boolean result = this.readCardData(track1, track2, track3);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    // Each holder is written behind its own 1 marker in the order track1, track2,
                    // track3. The proxy reads three markers and three holders in that same order.
                    reply.writeInt(1);
                    track1.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    track2.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    track3.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 40, checkData: one array in, a boolean int out.
                case 40: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.checkData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 41, isValidKey: one array in, a boolean int out.
                case 41: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean valid = this.isValidKey(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(valid ? 1 : 0);
                    return true;
                }

                // Transaction 42, updateKey: an int and two arrays in, a boolean int out.
                case 42: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.updateKey(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 43, enterPinDigits: a char, two ints, an optional q_2 and an array
                // in, then a boolean and an a_2 holder out.
                case 43: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // The char arrives widened to an int and is cast back. All reads go into
                    // locals first, so the parcel is consumed in the proxy's write order.
                    char digits = (char) data.readInt();
                    int offset = data.readInt();
                    int length = data.readInt();
                    q_2 encInfo = data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null;
                    byte[] track = data.createByteArray();
                    com.usdk.apiservice.aidl.data.a_2 outInfo = new com.usdk.apiservice.aidl.data.a_2();
                    // offset and length are passed as the method's second and third parameters,
                    // which the interface names minLength and timeout. The values are passed as
                    // read, without conversion.
                    boolean result = this.enterPinDigits(digits, offset, length, encInfo, track, outInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    outInfo.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 44, computeMac: two ints and an array in, an array out.
                case 44: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.computeMac(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 45, deriveKey: an int, three optional parcelables each behind its
                // own marker, then an array.
                case 45: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    int keyIndex = data.readInt();
                    r_2 sourceKey = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                    r_2 targetKey = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                    q_2 encInfo = data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null;
                    byte[] result2 = this.deriveKey(keyIndex, sourceKey, targetKey, encInfo, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result2);
                    return true;
                }

                // Transaction 46, setConfig: an optional Bundle in, a boolean int out.
                case 46: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean config = this.setConfig(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(config ? 1 : 0);
                    return true;
                }

                // Transaction 47, isKeyValid: an optional r_2 in. A 0 marker gives a null
                // argument.
                case 47: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean keyValid = this.isKeyValid(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(keyValid ? 1 : 0);
                    return true;
                }

                // Transaction 48, verifyWithKey: the longest inline read chain in this switch.
                case 48: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // The reads run left to right: r_2 marker and fields, r_2 marker and fields,
                    // mode int, q_2 marker and fields, then the data and extra arrays. Reordering
                    // these argument expressions would misread every field that follows.
                    boolean result = this.verifyWithKey(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 49, checkCard: an optional r_2 in, a boolean int out.
                case 49: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean valid = this.checkCard(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(valid ? 1 : 0);
                    return true;
                }

                // Transaction 50, readPinData: an optional r_2 in, an array out.
                case 50: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.readPinData(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 51, encryptWithKey: an optional r_2, two ints, then two arrays.
                case 51: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.encryptWithKey(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 52, decryptWithKey: an int, an optional r_2, then an array.
                case 52: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.decryptWithKey(data.readInt(), data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 53, encryptData: an optional r_2 and an optional o_2, each with its
                // own marker, then two arrays.
                case 53: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.encryptData(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? o_2.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 54, startCallbackOperation: an optional r_2, an optional Bundle,
                // then the callback binder. The reply carries only the exception header.
                case 54: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    this.startCallbackOperation(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, c_2.a_2.y6(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }

                // Transaction 55, getPinStatus: an int, an optional r_2, and an array in, an int
                // out.
                case 55: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    int result = this.getPinStatus(data.readInt(), data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                // Transaction 56, enterPin: a char, three optional parcelables and an array in,
                // then a boolean and an a_2 holder out.
                case 56: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    char digits = (char) data.readInt();
                    r_2 sourceKey = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                    r_2 targetKey = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                    q_2 encInfo = data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null;
                    byte[] track = data.createByteArray();
                    com.usdk.apiservice.aidl.data.a_2 outInfo = new com.usdk.apiservice.aidl.data.a_2();
                    // The locals named sourceKey and targetKey are passed as the parameters that
                    // the interface names pinKey and offlineKey. The first and second r_2 on the
                    // wire map to them in that order.
                    boolean result = this.enterPin(digits, sourceKey, targetKey, encInfo, track, outInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    outInfo.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 57, decryptData: the same layout as transaction 52 but dispatched to
                // a different method.
                case 57: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.decryptData(data.readInt(), data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 58, setParams: an optional f_2 in, a boolean int out.
                case 58: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.setParams(data.readInt() != 0 ? f_2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 59, maskPin: an optional r_2, two chars sent as ints and each cast
                // back, then an array.
                case 59: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.maskPin(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, (char) data.readInt(), (char) data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 60, isCharValid: a char cast back from its int, then a flags int.
                case 60: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean valid = this.isCharValid((char) data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(valid ? 1 : 0);
                    return true;
                }

                // Transaction 61, validateData: an optional r_2, an array, then a boolean.
                case 61: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // The final readInt != 0 turns the flag int back into a boolean. It runs after
                    // createByteArray, because the proxy writes the flag after the data.
                    boolean result = this.validateData(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 62, getPinBlock: an optional r_2, then a boolean read as a nonzero
                // int.
                case 62: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.getPinBlock(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 63, encryptPin: an optional r_2 in, an array out.
                case 63: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.encryptPin(data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 64, queryKeyState: a slot int and an optional r_2 in, then a boolean
                // and two a_2 holders out.
                case 64: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    int slot = data.readInt();
                    r_2 keyInfo = data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null;
                    com.usdk.apiservice.aidl.data.a_2 state = new com.usdk.apiservice.aidl.data.a_2();
                    com.usdk.apiservice.aidl.data.a_2 info = new com.usdk.apiservice.aidl.data.a_2();
                    boolean result = this.queryKeyState(slot, keyInfo, state, info);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    state.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    info.writeToParcel(reply, 1);
                    return true;
                }

                // Transaction 65, getOutputData: three ints, then an optional Bundle.
                case 65: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.getOutputData(data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 66, getRandom: two ints in, an array out.
                case 66: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.getRandom(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 67, generatePinBlock: an int, three optional parcelables, then a
                // boolean.
                case 67: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // Each marker is read just before its object, so a null r_2 consumes only its
                    // 0 marker and the a_2 marker is read next. The final readInt gives the
                    // boolean flag.
                    byte[] result = this.generatePinBlock(data.readInt(), data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? com.usdk.apiservice.aidl.pinpad.a_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? j_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 68, startTransaction: an int followed by four optional parcelables.
                case 68: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    // The reads run left to right: mode, then the markers and fields for keyInfo,
                    // track2Key, encOption and encParam. Each null costs exactly one int.
                    boolean result = this.startTransaction(data.readInt(), data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? g_2.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 69, getKeyData: one int in, an array out.
                case 69: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    byte[] result = this.getKeyData(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }

                // Transaction 70, verifyMac: an int and two arrays in, a boolean int out.
                case 70: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.verifyMac(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }

                // Transaction 71, calcMacWithKey: an int, an optional r_2, an int, an optional
                // q_2, then two arrays.
                case 71: {
                    data.enforceInterface("com.usdk.apiservice.aidl.pinpad.UPinpad");
                    boolean result = this.calcMacWithKey(data.readInt(), data.readInt() != 0 ? r_2.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt() != 0 ? q_2.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }

            // Codes that no case handles, including framework codes such as ping and dump, go to
            // Binder's default handling, which returns false for a code it does not recognize.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation used when the service is in another process. Each method
         * mirrors one onTransact case and blocks until the reply arrives. It holds no state
         * besides the binder, so one proxy can serve many calls.
         */
        private static class PinpadProxy implements Pinpad {
            /**
             * The binder of the service object. Every transaction goes to it, and it is assigned
             * only in the constructor.
             */
            private IBinder remote;

            /**
             * Built only by asInterface, after queryLocalInterface has found no local object.
             */
            PinpadProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Transaction 11. It shows the pattern shared by every proxy method below: obtain two
             * pooled parcels, write the token and arguments, transact, check for an exception,
             * read the result, then recycle both parcels whatever the outcome.
             */
            @Override
            public boolean checkMac(int keyIndex, int flags, byte[] data) {
                try {
                    // Parcel.obtain takes parcels from a shared pool, so each must be returned
                    // with recycle exactly once. The finally block below does that.
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();

                    boolean result;
                    try {
                        // Written first so that enforceInterface on the service side can reject a
                        // parcel meant for another interface.
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeInt(flags);
                        in.writeByteArray(data);
                        // Flag 0 makes the call synchronous: transact returns only after the
                        // service has written the reply, so out can be read right away.
                        remote.transact(11, in, out, 0);
                        // Reads the header written by writeNoException. If the service wrote an
                        // exception instead, it is rethrown here in the caller, before any result
                        // is read.
                        out.readException();
                        // Any nonzero int counts as true. This matches the stub, which writes 1
                        // for true and 0 for false.
                        result = out.readInt() != 0;
                    } finally {
                        // Recycling in finally returns both parcels even when transact or
                        // readException throws. The result is already held in a local, so nothing
                        // reads the parcels afterwards.
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    // Every throwable, including a checked RemoteException from transact, passes
                    // through rethrow unchanged. The method signature needs no throws clause
                    // because of this.
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 1: only the token is written, and one boolean int is read back.
             */
            @Override
            public boolean isInitialized() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(1, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 2: the same shape as isInitialized with a different code.
             */
            @Override
            public boolean isEnabled() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(2, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 3: one int is written, and a typed list is rebuilt through p_2.CREATOR.
             * The list is a new copy, or null if the service sent null.
             */
            @Override
            public List<p_2> listKeysByType(int keyType) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    List<p_2> result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyType);
                        remote.transact(3, in, out, 0);
                        out.readException();
                        result = out.createTypedArrayList(p_2.CREATOR);
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 4: no argument is written, because the holder is output only.
             */
            @Override
            public boolean getCardInfo(com.usdk.apiservice.aidl.data.b_2 cardInfo) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(4, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                        // This marker is always 1 as the stub writes it. The check still keeps the
                        // read sequence right if a 0 arrives, in which case the holder stays as
                        // the caller passed it.
                        if (out.readInt() != 0) {
                            // Overwrites the caller's holder with the fields from the reply, so
                            // cardInfo must be non-null. Any values the caller put in it
                            // beforehand are replaced, never sent.
                            cardInfo.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 5: the index, then the key array, where null is written as length -1.
             */
            @Override
            public boolean setKey(int keyIndex, byte[] key) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeByteArray(key);
                        remote.transact(5, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 6: one int written, one boolean int read.
             */
            @Override
            public boolean hasKey(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(6, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 7: the returned array is a new copy made by createByteArray, or null.
             */
            @Override
            public byte[] getKeyValue(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(7, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 8. It is void but still synchronous, so the call returns only after the
             * service has run setEchoChar.
             */
            @Override
            public void setEchoChar(char echoChar) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        // The char is widened to an int here. writeInt has no char overload, and
                        // the stub casts the value back.
                        in.writeInt(echoChar);
                        remote.transact(8, in, out, 0);
                        out.readException();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 9: one int written and only the exception header read.
             */
            @Override
            public void setMode(int mode) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(mode);
                        remote.transact(9, in, out, 0);
                        out.readException();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 10: the mode int written, a boolean int read.
             */
            @Override
            public boolean isPinPadReady(int mode) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(mode);
                        remote.transact(10, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 12: the three ints come before both arrays, matching the stub's read
             * order.
             */
            @Override
            public boolean verifyMacData(int keyIndex, int macMode, int flags, byte[] data, byte[] mac) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeInt(macMode);
                        in.writeInt(flags);
                        in.writeByteArray(data);
                        in.writeByteArray(mac);
                        remote.transact(12, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 13: one int written, one boolean int read.
             */
            @Override
            public boolean isKeySet(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(13, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 14: one int written, one array or null read.
             */
            @Override
            public byte[] getKeyChecksum(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(14, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 15: index, macMode and encMode, then data and pan. The reply is a new
             * byte array.
             */
            @Override
            public byte[] calculateMac(int keyIndex, int macMode, int encMode, byte[] data, byte[] pan) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeInt(macMode);
                        in.writeInt(encMode);
                        in.writeByteArray(data);
                        in.writeByteArray(pan);
                        remote.transact(15, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 16: two ints, then data. The reply is a byte array.
             */
            @Override
            public byte[] encryptBlock(int keyIndex, int algorithm, byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeInt(algorithm);
                        in.writeByteArray(data);
                        remote.transact(16, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 17: format, the encOption marker and object, pin, then extra.
             */
            @Override
            public byte[] encryptPinBlock(int format, o_2 encOption, byte[] pin, byte[] extra) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(format);
                        // A null option is sent as a bare 0, and a non-null one as 1 followed by
                        // its fields. Every optional parcelable argument in this proxy uses this
                        // encoding.
                        if (encOption != null) {
                            in.writeInt(1);
                            // Flag 0 marks an ordinary argument write, unlike the return-value
                            // flag the stub uses for replies.
                            encOption.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(pin);
                        in.writeByteArray(extra);
                        remote.transact(17, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 18: one int written, one array read.
             */
            @Override
            public byte[] readKeyBlock(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(18, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 19: slotIndex, the optional Bundle, then the callback binder.
             */
            @Override
            public void startPinInput(int slotIndex, Bundle data, c_2 callback) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(slotIndex);
                        if (data != null) {
                            in.writeInt(1);
                            data.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        // The callback travels as its binder, or as null when no callback is
                        // given. The service side talks back through that binder and not through
                        // this reply.
                        in.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(19, in, out, 0);
                        out.readException();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 20: an optional Bundle, then the callback binder.
             */
            @Override
            public void startPinEntry(Bundle data, c_2 callback) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (data != null) {
                            in.writeInt(1);
                            data.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(20, in, out, 0);
                        out.readException();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 21: cardInfo and param are written behind markers, and the reply fills
             * result.
             */
            @Override
            public boolean readCardInfo(com.usdk.apiservice.aidl.pinpad.b_2 cardInfo, d_2 param, e_2 result) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean returned;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (cardInfo != null) {
                            in.writeInt(1);
                            cardInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (param != null) {
                            in.writeInt(1);
                            param.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(21, in, out, 0);
                        out.readException();
                        returned = out.readInt() != 0;
                        // Read after the boolean, as the stub writes them: marker, then e_2 fields
                        // into the caller's result, which must be non-null.
                        if (out.readInt() != 0) {
                            result.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return returned;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 22: one int written, one boolean int read.
             */
            @Override
            public boolean isKeyLoaded(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(22, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 23: token only, one boolean int read.
             */
            @Override
            public boolean isSupported() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(23, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 24: token only, one boolean int read.
             */
            @Override
            public boolean isBusy() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(24, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 25: an int, then the name as a string that may be null.
             */
            @Override
            public boolean checkKeyName(int keyIndex, String name) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeString(name);
                        remote.transact(25, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 26: one int written, one boolean int read.
             */
            @Override
            public boolean isPinRequired(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(26, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 27: one array written, one boolean int read.
             */
            @Override
            public boolean verifyPinBlock(byte[] block) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeByteArray(block);
                        remote.transact(27, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 28: token only, one boolean int read.
             */
            @Override
            public boolean reset() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(28, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 29: the int is returned exactly as the service wrote it.
             */
            @Override
            public int getKeyCount() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    int result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(29, in, out, 0);
                        out.readException();
                        result = out.readInt();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 30: the reply may hold no Bundle at all.
             */
            @Override
            public Bundle getStatus() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    Bundle result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(30, in, out, 0);
                        out.readException();
                        // A 0 marker gives null. Otherwise Bundle.CREATOR builds a new Bundle from
                        // the reply, which the caller then owns.
                        result = out.readInt() != 0 ? Bundle.CREATOR.createFromParcel(out) : null;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 31: token only, then a typed list of p_2 or null.
             */
            @Override
            public List<p_2> listKeys() {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    List<p_2> result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(31, in, out, 0);
                        out.readException();
                        result = out.createTypedArrayList(p_2.CREATOR);
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 32: the slot type is written as one byte.
             */
            @Override
            public List<com.usdk.apiservice.aidl.data.b_2> listSlots(byte slotType) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    List<com.usdk.apiservice.aidl.data.b_2> result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeByte(slotType);
                        remote.transact(32, in, out, 0);
                        out.readException();
                        // Each element is rebuilt through the CREATOR of the data b_2 type. That
                        // type is distinct from the pinpad b_2 used by readCardInfo.
                        result = out.createTypedArrayList(com.usdk.apiservice.aidl.data.b_2.CREATOR);
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 33: the index is written, then the int status and the keyTypeInfo holder
             * are read.
             */
            @Override
            public int getKeyType(int keyIndex, h_2 keyTypeInfo) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    int result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(33, in, out, 0);
                        out.readException();
                        result = out.readInt();
                        // The status is read first and the marker second. keyTypeInfo must be
                        // non-null, because the marker the stub writes is 1.
                        if (out.readInt() != 0) {
                            keyTypeInfo.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 34: the index and the optional stateInfo are written, then the int
             * status and the result holder are read.
             */
            @Override
            public int getKeyState(int keyIndex, m_2 stateInfo, n result) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    int returned;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        if (stateInfo != null) {
                            in.writeInt(1);
                            stateInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(34, in, out, 0);
                        out.readException();
                        returned = out.readInt();
                        // Fills the caller's n instance in place. Its earlier contents are not
                        // sent to the service.
                        if (out.readInt() != 0) {
                            result.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return returned;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 35: the index and two arrays are written, then the status int and the
             * i_2 holder are read.
             */
            @Override
            public int verifyPinOffline(int keyIndex, byte[] pinData, byte[] extra, i_2 result) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    int returned;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeByteArray(pinData);
                        in.writeByteArray(extra);
                        remote.transact(35, in, out, 0);
                        out.readException();
                        returned = out.readInt();
                        if (out.readInt() != 0) {
                            result.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return returned;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 36: two ints and the checksum array are written, and one int is read.
             */
            @Override
            public int updateChecksum(int keyIndex, int checksumMode, byte[] checksum) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    int result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeInt(checksumMode);
                        in.writeByteArray(checksum);
                        remote.transact(36, in, out, 0);
                        out.readException();
                        result = out.readInt();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 37: an int and an array are written. The nullable k_2 is rebuilt through
             * its CREATOR when the marker is nonzero.
             */
            @Override
            public k_2 getKeyInfo(int keyIndex, byte[] extra) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    k_2 result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeByteArray(extra);
                        remote.transact(37, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0 ? k_2.CREATOR.createFromParcel(out) : null;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 38: one int written, one boolean int read.
             */
            @Override
            public boolean isSlotActive(int slotIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(slotIndex);
                        remote.transact(38, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 39: no argument fields, then three holders read in order.
             */
            @Override
            public boolean readCardData(com.usdk.apiservice.aidl.data.a_2 track1, com.usdk.apiservice.aidl.data.a_2 track2, com.usdk.apiservice.aidl.data.a_2 track3) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        remote.transact(39, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                        // Each track has its own marker, so the reads go boolean, marker 1,
                        // track1, marker 2, track2, marker 3, track3. All three holders must be
                        // non-null.
                        if (out.readInt() != 0) {
                            track1.readFromParcel(out);
                        }
                        if (out.readInt() != 0) {
                            track2.readFromParcel(out);
                        }
                        if (out.readInt() != 0) {
                            track3.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 40: one array written, one boolean int read.
             */
            @Override
            public boolean checkData(byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeByteArray(data);
                        remote.transact(40, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 41: one array written, one boolean int read.
             */
            @Override
            public boolean isValidKey(byte[] keyData) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeByteArray(keyData);
                        remote.transact(41, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 42: the index, newKey and checksum are written in that order.
             */
            @Override
            public boolean updateKey(int keyIndex, byte[] newKey, byte[] checksum) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeByteArray(newKey);
                        in.writeByteArray(checksum);
                        remote.transact(42, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 43: the char and two ints, the optional encParam, then pan.
             */
            @Override
            public boolean enterPinDigits(char digits, int minLength, int timeout, q_2 encParam, byte[] pan, com.usdk.apiservice.aidl.data.a_2 result) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean returned;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        // The char is widened to an int. The stub narrows it back before calling
                        // enterPinDigits.
                        in.writeInt(digits);
                        in.writeInt(minLength);
                        in.writeInt(timeout);
                        if (encParam != null) {
                            in.writeInt(1);
                            encParam.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(pan);
                        remote.transact(43, in, out, 0);
                        out.readException();
                        returned = out.readInt() != 0;
                        if (out.readInt() != 0) {
                            result.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return returned;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 44: two ints and an array are written, and an array is read.
             */
            @Override
            public byte[] computeMac(int keyIndex, int macMode, byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeInt(macMode);
                        in.writeByteArray(data);
                        remote.transact(44, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 45: the index, then three marker-prefixed parcelables, then data.
             */
            @Override
            public byte[] deriveKey(int keyIndex, r_2 sourceKey, r_2 targetKey, q_2 param, byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        if (sourceKey != null) {
                            in.writeInt(1);
                            sourceKey.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (targetKey != null) {
                            in.writeInt(1);
                            targetKey.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (param != null) {
                            in.writeInt(1);
                            param.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(data);
                        remote.transact(45, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 46: an optional Bundle behind a marker, and a boolean int read.
             */
            @Override
            public boolean setConfig(Bundle config) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (config != null) {
                            in.writeInt(1);
                            config.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(46, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 47: an optional r_2 is written, and a boolean int is read.
             */
            @Override
            public boolean isKeyValid(r_2 keyInfo) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(47, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 48: the mode int sits between the second r_2 and the q_2, matching the
             * stub's inline read order.
             */
            @Override
            public boolean verifyWithKey(r_2 sourceKey, r_2 targetKey, int mode, q_2 param, byte[] data, byte[] extra) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (sourceKey != null) {
                            in.writeInt(1);
                            sourceKey.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (targetKey != null) {
                            in.writeInt(1);
                            targetKey.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeInt(mode);
                        if (param != null) {
                            in.writeInt(1);
                            param.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(data);
                        in.writeByteArray(extra);
                        remote.transact(48, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 49: an optional r_2 written, a boolean int read.
             */
            @Override
            public boolean checkCard(r_2 keyInfo) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(49, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 50: an optional r_2 written, an array read.
             */
            @Override
            public byte[] readPinData(r_2 keyInfo) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(50, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 51: keyInfo first, then algorithm, mode, data and iv.
             */
            @Override
            public byte[] encryptWithKey(r_2 keyInfo, int algorithm, int mode, byte[] data, byte[] iv) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeInt(algorithm);
                        in.writeInt(mode);
                        in.writeByteArray(data);
                        in.writeByteArray(iv);
                        remote.transact(51, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 52: the index, then the optional keyInfo, then data.
             */
            @Override
            public byte[] decryptWithKey(int keyIndex, r_2 keyInfo, byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(data);
                        remote.transact(52, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 53: two optional parcelables, then input and extra.
             */
            @Override
            public byte[] encryptData(r_2 keyInfo, o_2 encOption, byte[] input, byte[] extra) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (encOption != null) {
                            in.writeInt(1);
                            encOption.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(input);
                        in.writeByteArray(extra);
                        remote.transact(53, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 54: two optional parcelables, then the callback binder. No value is read
             * back.
             */
            @Override
            public void startCallbackOperation(r_2 keyInfo, Bundle options, c_2 callback) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (options != null) {
                            in.writeInt(1);
                            options.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeStrongBinder(callback != null ? callback.asBinder() : null);
                        remote.transact(54, in, out, 0);
                        out.readException();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 55: the index, the optional keyInfo and data are written, and one int is
             * read.
             */
            @Override
            public int getPinStatus(int keyIndex, r_2 keyInfo, byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    int result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(data);
                        remote.transact(55, in, out, 0);
                        out.readException();
                        result = out.readInt();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 56. The parameter named minLength is a char and is sent as an int,
             * followed by pinKey, offlineKey and encParam with markers, then pan.
             */
            @Override
            public boolean enterPin(char minLength, r_2 pinKey, r_2 offlineKey, q_2 encParam, byte[] pan, com.usdk.apiservice.aidl.data.a_2 result) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean returned;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(minLength);
                        if (pinKey != null) {
                            in.writeInt(1);
                            pinKey.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (offlineKey != null) {
                            in.writeInt(1);
                            offlineKey.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (encParam != null) {
                            in.writeInt(1);
                            encParam.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(pan);
                        remote.transact(56, in, out, 0);
                        out.readException();
                        returned = out.readInt() != 0;
                        if (out.readInt() != 0) {
                            result.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return returned;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 57: the same fields as decryptWithKey, sent under a different code.
             */
            @Override
            public byte[] decryptData(int keyIndex, r_2 keyInfo, byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(data);
                        remote.transact(57, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 58: an optional f_2 written, a boolean int read.
             */
            @Override
            public boolean setParams(f_2 params) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (params != null) {
                            in.writeInt(1);
                            params.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(58, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 59: keyInfo, the two chars widened to ints, then data.
             */
            @Override
            public byte[] maskPin(r_2 keyInfo, char first, char second, byte[] data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeInt(first);
                        in.writeInt(second);
                        in.writeByteArray(data);
                        remote.transact(59, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 60: the char widened to an int, then flags.
             */
            @Override
            public boolean isCharValid(char c, int flags) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(c);
                        in.writeInt(flags);
                        remote.transact(60, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 61: keyInfo, then data, then the boolean flag.
             */
            @Override
            public boolean validateData(r_2 keyInfo, byte[] data, boolean flag) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(data);
                        // Booleans have no dedicated write call here and are sent as 1 or 0. The
                        // stub reads them back with != 0.
                        in.writeInt(flag ? 1 : 0);
                        remote.transact(61, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 62: keyInfo, then usePan as 1 or 0.
             */
            @Override
            public byte[] getPinBlock(r_2 keyInfo, boolean usePan) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeInt(usePan ? 1 : 0);
                        remote.transact(62, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 63: an optional r_2 written, an array read.
             */
            @Override
            public byte[] encryptPin(r_2 keyInfo) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(63, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 64: the slot and the optional keyInfo are written. The reply fills state
             * and then info, each behind its own marker.
             */
            @Override
            public boolean queryKeyState(int slot, r_2 keyInfo, com.usdk.apiservice.aidl.data.a_2 state, com.usdk.apiservice.aidl.data.a_2 info) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(slot);
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(64, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                        if (out.readInt() != 0) {
                            state.readFromParcel(out);
                        }
                        if (out.readInt() != 0) {
                            info.readFromParcel(out);
                        }
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 65: three ints, then the optional Bundle.
             */
            @Override
            public byte[] getOutputData(int mode, int algorithm, int format, Bundle data) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(mode);
                        in.writeInt(algorithm);
                        in.writeInt(format);
                        if (data != null) {
                            in.writeInt(1);
                            data.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(65, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 66: two ints written, an array read.
             */
            @Override
            public byte[] getRandom(int length, int flags) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(length);
                        in.writeInt(flags);
                        remote.transact(66, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 67: the mode, three marker-prefixed parcelables, then the boolean flag.
             */
            @Override
            public byte[] generatePinBlock(int mode, r_2 keyInfo, com.usdk.apiservice.aidl.pinpad.a_2 pinInfo, j_2 option, boolean flag) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(mode);
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (pinInfo != null) {
                            in.writeInt(1);
                            pinInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (option != null) {
                            in.writeInt(1);
                            option.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeInt(flag ? 1 : 0);
                        remote.transact(67, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 68: the mode followed by four marker-prefixed parcelables. A null in any
             * position costs exactly one int.
             */
            @Override
            public boolean startTransaction(int mode, r_2 keyInfo, r_2 track2Key, q_2 encOption, g_2 encParam) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(mode);
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (track2Key != null) {
                            in.writeInt(1);
                            track2Key.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (encOption != null) {
                            in.writeInt(1);
                            encOption.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        if (encParam != null) {
                            in.writeInt(1);
                            encParam.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        remote.transact(68, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 69: one int written, one array read.
             */
            @Override
            public byte[] getKeyData(int keyIndex) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    byte[] result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        remote.transact(69, in, out, 0);
                        out.readException();
                        result = out.createByteArray();
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 70: the index, then data and mac as separate arrays.
             */
            @Override
            public boolean verifyMac(int keyIndex, byte[] data, byte[] mac) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        in.writeByteArray(data);
                        in.writeByteArray(mac);
                        remote.transact(70, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Transaction 71: the index, optional keyInfo, macMode, optional param, then data and
             * iv. Only a boolean is read back.
             */
            @Override
            public boolean calcMacWithKey(int keyIndex, r_2 keyInfo, int macMode, q_2 param, byte[] data, byte[] iv) {
                try {
                    Parcel in = Parcel.obtain();
                    Parcel out = Parcel.obtain();
                    boolean result;
                    try {
                        in.writeInterfaceToken("com.usdk.apiservice.aidl.pinpad.UPinpad");
                        in.writeInt(keyIndex);
                        if (keyInfo != null) {
                            in.writeInt(1);
                            keyInfo.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeInt(macMode);
                        if (param != null) {
                            in.writeInt(1);
                            param.writeToParcel(in, 0);
                        } else {
                            in.writeInt(0);
                        }
                        in.writeByteArray(data);
                        in.writeByteArray(iv);
                        remote.transact(71, in, out, 0);
                        out.readException();
                        result = out.readInt() != 0;
                    } finally {
                        out.recycle();
                        in.recycle();
                    }

                    return result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            /**
             * Returns the wrapped remote binder, not this object, so the binder handed on is the
             * service's. Passing it back through asInterface builds a new proxy.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }

            // Rethrows any throwable, checked or not, without declaring it
            private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
                // T is erased, so this cast is never checked at run time and t is thrown with its
                // real class; a RemoteException from transact, for example, reaches the caller
                // unwrapped. The RuntimeException return type lets call sites write throw
                // rethrow(t), so the compiler sees every path ending and needs no return after the
                // catch.
                throw (T) t;
            }
        }
    }
}
