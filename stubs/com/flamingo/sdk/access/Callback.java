/* Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what SDKUtils calls. */
package com.flamingo.sdk.access;

public interface Callback {
    void onCallBack(IGPApi api);
}
