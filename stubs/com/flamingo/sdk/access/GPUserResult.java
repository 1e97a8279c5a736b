/* Stand-in for the channel SDK com.flamingo.sdk.access, which no registry serves: only what SDKUtils calls. */
package com.flamingo.sdk.access;

public class GPUserResult {
    public int mErrCode;

    GPUserResult(int code) {
        mErrCode = code;
    }
}
