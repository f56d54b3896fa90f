/* Stand-in for the USDK pinpad parcelable k_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class k_2 extends UsdkParcel {
    public static final Creator<k_2> CREATOR = creator(k_2::new, k_2[]::new);
}
