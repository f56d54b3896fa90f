/* Stand-in for the USDK pinpad parcelable m_2 (the USDK is not served). */
package com.usdk.apiservice.aidl.pinpad;

import com.usdk.apiservice.aidl.UsdkParcel;

public class m_2 extends UsdkParcel {
    public static final Creator<m_2> CREATOR = creator(m_2::new, m_2[]::new);
}
