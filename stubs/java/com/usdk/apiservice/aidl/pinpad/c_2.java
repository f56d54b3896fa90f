/*
 * Stand-in for the USDK pinpad callback c_2 (the USDK is not served): the service reports an
 * operation's outcome through onResult. c_2.a_2 is its binder stub, y6 its asInterface.
 */
package com.usdk.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface c_2 extends IInterface {
    String DESCRIPTOR = "com.usdk.apiservice.aidl.pinpad.OnPinpadListener";

    void onResult(int code, Bundle data) throws RemoteException;

    abstract class a_2 extends Binder implements c_2 {
        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public static c_2 y6(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof c_2) return (c_2) local;
            return new c_2() {
                @Override
                public void onResult(int code, Bundle data) throws RemoteException {
                    Parcel in = Parcel.obtain();
                    try {
                        in.writeInterfaceToken(DESCRIPTOR);
                        in.writeInt(code);
                        in.writeBundle(data);
                        binder.transact(FIRST_CALL_TRANSACTION, in, null, FLAG_ONEWAY);
                    } finally {
                        in.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            onResult(data.readInt(), data.readBundle(getClass().getClassLoader()));
            return true;
        }
    }
}
