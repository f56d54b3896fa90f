/* Stand-in for the USDK pinpad parcelable o_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class o_2 extends UsdkParcel {
    public static final Creator<o_2> CREATOR = creator(o_2::new, o_2[]::new);
}
