/* Stand-in for the USDK pinpad parcelable n (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class n extends UsdkParcel {
    public static final Creator<n> CREATOR = creator(n::new, n[]::new);
}
