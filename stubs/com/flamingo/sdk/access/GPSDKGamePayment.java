/* Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what SDKUtils calls. */
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
    public String mItemName;
    public String mPaymentDes;
    public String mSerialNumber;
    public String mItemId;
    public String mReserved;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public float mItemPrice;
    public float mRate;
    public int mItemCount;
    public Activity mCurrentActivity;
}
