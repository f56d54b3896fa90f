/*
 * Stand-in for the USDK pinpad service's parcelables (the USDK is not served): each one carries its
 * values in a Bundle, written to and read from a Parcel.
 */
package com.usdk.apiservice.aidl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class UsdkParcel implements Parcelable {
    public final Bundle values = new Bundle();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }

    public void readFromParcel(Parcel in) {
        values.clear();
        values.putAll(in.readBundle(getClass().getClassLoader()));
    }

    protected static <T extends UsdkParcel> Creator<T> creator(Supplier<T> make, IntFunction<T[]> array) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                T parcel = make.get();
                parcel.readFromParcel(in);
                return parcel;
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
