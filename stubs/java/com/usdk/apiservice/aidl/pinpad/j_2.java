/* Stand-in for the USDK pinpad parcelable j_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class j_2 extends UsdkParcel {
    public static final Creator<j_2> CREATOR = creator(j_2::new, j_2[]::new);
}
