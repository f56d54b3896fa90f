/* Stand-in for the USDK pinpad parcelable i_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class i_2 extends UsdkParcel {
    public static final Creator<i_2> CREATOR = creator(i_2::new, i_2[]::new);
}
