/* Stand-in for the USDK pinpad parcelable d_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class d_2 extends UsdkParcel {
    public static final Creator<d_2> CREATOR = creator(d_2::new, d_2[]::new);
}
