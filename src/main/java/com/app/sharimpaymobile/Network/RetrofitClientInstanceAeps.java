/*
 * Gives the shared client of RetrofitClientInstance a second getter, so both return the same
 * cached Retrofit.
 */
package com.app.sharimpaymobile.Network;

import retrofit2.Retrofit;

/** The AEPS calls go to the same API: the client of RetrofitClientInstance, under both names its callers use. */
public class RetrofitClientInstanceAeps extends RetrofitClientInstance {

    public static Retrofit getInstance() {
        return getRetrofitInstance();
    }
}
