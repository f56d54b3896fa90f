/* Stand-in for the USDK pinpad parcelable g_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class g_2 extends UsdkParcel {
    public static final Creator<g_2> CREATOR = creator(g_2::new, g_2[]::new);
}
