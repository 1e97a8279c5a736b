package com.kuaiwan.gamesdk;

/** Stands for the KuaiWan channel's start activity that ChannelHelp hands over to. */
public class SplashUI extends android.app.Activity {
}
