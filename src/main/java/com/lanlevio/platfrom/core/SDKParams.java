package com.lanlevio.platfrom.core;

import android.os.Bundle;

/**
 * The application's manifest meta-data.
 */
public class SDKParams {

    private final Bundle metaData;

    public SDKParams(Bundle metaData) {
        this.metaData = metaData == null ? new Bundle() : metaData;
    }

    /**
     * A number in the meta-data (android:value="123" is stored as an Integer) comes back as its
     * text; a missing key gives null.
     */
    public String getString(String key) {
        Object value = metaData.get(key);
        return value == null ? null : value.toString();
    }
}
