/* Stand-in for the USDK pinpad parcelable q_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class q_2 extends UsdkParcel {
    public static final Creator<q_2> CREATOR = creator(q_2::new, q_2[]::new);
}
