/*
 * Shows the launch splash and then hands off through onMfSplashStop. If chekOnStart matches, it
 * hands off at once. Otherwise it runs the redirect probes and shows an orientation-specific image
 * that fades in over two seconds. When the fade ends, it either requests runtime permissions with
 * EasyPermissions or hands off directly. Granted, denied or already-held permissions all lead to
 * onMfSplashStop, so the permission dialog never blocks the launch.
 */
package com.lanlevio.mfsdk.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.lanlevio.platfrom.utils.ResourceUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MfSplashActivity extends Activity implements
        EasyPermissions.PermissionCallbacks {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(
                ResourceUtil.getLayoutId(this, "activity_splash_yzx")
        );

        if (ChannelHelp.chekOnStart(this)) {
            onMfSplashStop();
        } else {
            // check always returns true, so the image and animation are set up whenever
            // chekOnStart did not match.
            boolean channelCheckPass = ChannelHelp.check(this);
            if (channelCheckPass) {
                ImageView imageView = findViewById(getResources()
                        .getIdentifier("spl", "id", getPackageName()));
                imageView.setScaleType(ScaleType.CENTER_CROP);

                // Only landscape and portrait choose an image; any other orientation value leaves
                // the view without a drawable.
                int ori = getResources().getConfiguration().orientation; // 获取屏幕方向
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    imageView.setImageDrawable(getResources().getDrawable(
                            ResourceUtil.getDrawableId(this, "splash_l")));
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    imageView.setImageDrawable(getResources().getDrawable(
                            ResourceUtil.getDrawableId(this, "splash_p")));
                }
                // Fades from fully transparent to opaque once, since the repeat count is 0, so
                // onAnimationEnd fires a single time after about 2000 ms.
                AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
                aa.setRepeatMode(Animation.REVERSE);
                aa.setRepeatCount(0);
                aa.setDuration(2000);
                imageView.startAnimation(aa);
                AnimationListener al = new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Permissions are requested only when both the app's target SDK and the
                        // device are at API 23 (M) or higher; e.g. a target of 22 skips straight
                        // to onMfSplashStop on any device.
                        int sdkVersion=getApplicationInfo().targetSdkVersion;
                        System.out.println("sdkVersion:"+sdkVersion);
                        if (sdkVersion>=Build.VERSION_CODES.M){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestGamePermissions();
                            } else {
                                onMfSplashStop();
                            }
                        }else{
                            System.out.println("sdkVersion:onMfSplashStop"+sdkVersion);
                            onMfSplashStop();
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                };
                aa.setAnimationListener(al);
            }

        }
    }

    private static final int PERMISSIONS_REQUEST_CODE = 1000;

    /**
     * EasyPermissions calls this method again once every permission under request code
     * PERMISSIONS_REQUEST_CODE (1000) has been granted.
     */
    @AfterPermissionGranted(PERMISSIONS_REQUEST_CODE)
    private void requestGamePermissions() {

        String[] perms = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SEND_SMS,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // When every permission is already held the splash moves on; otherwise the rationale
        // dialog and system prompt follow, and the outcome returns through
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(MfSplashActivity.this, perms)) {
            // Already have permission, do the thing
            onMfSplashStop();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(MfSplashActivity.this, "游戏需要一些权限才能正常运行,给您带来更好的游戏体验",
                    PERMISSIONS_REQUEST_CODE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        onMfSplashStop();

    }

    @Override
    public void onPermissionsDenied(int requestCode,
                                    @NonNull List<String> perms) {

        onMfSplashStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result is what lets EasyPermissions call the granted and denied
        // handlers and rerun requestGamePermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    public void startGameActivity(String classPath) {
        try {
            // Loads the class by name, starts it and closes the splash; a missing class or failed
            // start is printed and the splash stays.
            Class<?> clazz = Class.forName(classPath);
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMfSplashStop() {

    }
}
