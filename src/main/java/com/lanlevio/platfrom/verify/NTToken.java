/*
 * Plain holder of a signed-in account, which YZXSDK keeps from login until logout.
 */
package com.lanlevio.platfrom.verify;

/**
 * The channel's login result as the game sees it.
 */
public class NTToken {

    private String sdkUserID;
    private String sdkUsername;
    /**
     * In the tests this holds JSON text whose uin and accountName match the two fields above,
     * along with the channel's token, channel name and version.
     */
    private String extension;

    public String getSdkUserID() {
        return sdkUserID;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getSdkUsername() {
        return sdkUsername;
    }

    public void setSdkUsername(String sdkUsername) {
        this.sdkUsername = sdkUsername;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
