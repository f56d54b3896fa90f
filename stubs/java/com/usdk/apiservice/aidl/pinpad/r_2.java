/* Stand-in for the USDK pinpad parcelable r_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class r_2 extends UsdkParcel {
    public static final Creator<r_2> CREATOR = creator(r_2::new, r_2[]::new);
}
