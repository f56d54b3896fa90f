/* Stand-in for the USDK pinpad parcelable p_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class p_2 extends UsdkParcel {
    public static final Creator<p_2> CREATOR = creator(p_2::new, p_2[]::new);
}
