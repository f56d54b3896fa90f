/* Stand-in for the USDK pinpad parcelable h_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class h_2 extends UsdkParcel {
    public static final Creator<h_2> CREATOR = creator(h_2::new, h_2[]::new);
}
