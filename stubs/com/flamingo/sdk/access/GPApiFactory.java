/* Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what SDKUtils calls. */
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(new LocalGPApi());
    }
}
