/* Stand-in for the USDK data parcelable b_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.data;

import com.usdk.apiservice.aidl.UsdkParcel;

public class b_2 extends UsdkParcel {
    public static final Creator<b_2> CREATOR = creator(b_2::new, b_2[]::new);
}
