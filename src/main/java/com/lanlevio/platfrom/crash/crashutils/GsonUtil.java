/*
 * One Gson, built once and reused, turns any object into JSON and leaves out null fields.
 */
package com.lanlevio.platfrom.crash.crashutils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }
}
