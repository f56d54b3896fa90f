/* Stand-in for the USDK data parcelable a_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.data;

import com.usdk.apiservice.aidl.UsdkParcel;

public class a_2 extends UsdkParcel {
    public static final Creator<a_2> CREATOR = creator(a_2::new, a_2[]::new);
}
