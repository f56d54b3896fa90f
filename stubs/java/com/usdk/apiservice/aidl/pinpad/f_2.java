/* Stand-in for the USDK pinpad parcelable f_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class f_2 extends UsdkParcel {
    public static final Creator<f_2> CREATOR = creator(f_2::new, f_2[]::new);
}
