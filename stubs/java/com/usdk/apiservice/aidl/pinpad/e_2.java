/* Stand-in for the USDK pinpad parcelable e_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class e_2 extends UsdkParcel {
    public static final Creator<e_2> CREATOR = creator(e_2::new, e_2[]::new);
}
