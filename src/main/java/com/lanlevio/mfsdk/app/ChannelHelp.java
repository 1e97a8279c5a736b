/*
 * Reads the YZX_CHANNEL_ACTIVITY setting to steer a launching activity. check runs three probes;
 * when the value contains a specific activity class name, a probe starts that class and finishes
 * the caller. chekOnStart runs three yes/no probes that match shorter markers and stops at the
 * first hit.
 */
package com.lanlevio.mfsdk.app;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanlevio.platfrom.core.SDKParams;
import com.lanlevio.platfrom.core.YZXSDK;

public class ChannelHelp {
    /**
     * DownJoy 渠道检测
     */
    private static void isDownJoyStart(Activity activity) {
        // Unlike the other probes, this one reads the setting through getSDKParams rather than
        // getMetaData.
        SDKParams sdkParams = YZXSDK.getInstance().getSDKParams(activity);
        String channelActivity = sdkParams.getString("YZX_CHANNEL_ACTIVITY");
        if (!TextUtils.isEmpty(channelActivity)
                && channelActivity.contains("com.downjoy.activity.SdkLoadActivity")) {
            startGameActivity(activity, sdkParams.getString("YZX_CHANNEL_ACTIVITY"));
        }
    }

    /**
     * 快玩检测
     */
    private static void isKuaiWanStart(Activity activity) {
        String channelActivity = YZXSDK.getInstance().getMetaData(activity, "YZX_CHANNEL_ACTIVITY");
        if (!TextUtils.isEmpty(channelActivity)
                && channelActivity.contains("com.kuaiwan.gamesdk.SplashUI")) {
            startGameActivity(activity, channelActivity);
        }
    }

    private static void isLenovoStart(Activity activity) {
        String channelActivity = YZXSDK.getInstance().getMetaData(activity, "YZX_CHANNEL_ACTIVITY");
        if (!TextUtils.isEmpty(channelActivity)
                && channelActivity.contains("com.lenovo.lsf.gamesdk.ui.WelcomeActivity")) {
            startGameActivity(activity, channelActivity);
        }
    }

    /**
     * 渠道检测
     */
    public static boolean check(Activity activity) {
        // All three redirect probes run in turn, and the method returns true whatever they found.
        isKuaiWanStart(activity);
        isDownJoyStart(activity);
        isLenovoStart(activity);
        return true;
    }


    /**
     * Matches by case-sensitive substring, so any value containing the marker counts; an empty or
     * null value never does.
     */
    private static boolean isKewanStart(Activity activity) {
        String channelActivity = YZXSDK.getInstance().getMetaData(activity, "YZX_CHANNEL_ACTIVITY");
        return !TextUtils.isEmpty(channelActivity)
                && channelActivity.contains("KewanStart");
    }

    private static boolean isBaiduStart(Activity activity) {
        String channelActivity = YZXSDK.getInstance().getMetaData(activity, "YZX_CHANNEL_ACTIVITY");
        return !TextUtils.isEmpty(channelActivity)
                && channelActivity.contains("baidu");
    }

    private static boolean is3373Start(Activity activity) {
        String channelActivity = YZXSDK.getInstance().getMetaData(activity, "YZX_CHANNEL_ACTIVITY");
        return !TextUtils.isEmpty(channelActivity)
                && channelActivity.contains("SDKActivity");
    }


    /**
     * Probes run in a fixed order and the first match returns true; e.g. a value containing
     * "SDKActivity" returns after the first probe without reading the setting again.
     */
    public static boolean chekOnStart(Activity activity) {
        boolean is3373 = is3373Start(activity);
        if (is3373) {
            return true;
        }
        boolean isKewanStart = isKewanStart(activity);
        if (isKewanStart) {
            return true;
        }
        //百度渠道
        boolean isBaiduStart = isBaiduStart(activity);
        if (isBaiduStart) {
            return true;
        }
        return false;
    }


    /**
     * The class is loaded by name and started, and the calling activity is finished; if loading or
     * starting throws, the trace is printed and the caller stays open.
     */
    private static void startGameActivity(Activity activity, String classPath) {
        try {
            System.out.println("channlActivity:" + classPath);
            Class<?> clazz = Class.forName(classPath);
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
