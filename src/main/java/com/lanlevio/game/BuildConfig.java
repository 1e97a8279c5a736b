package com.lanlevio.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ljfx.yzx.guopan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guopan";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "0.0.5";
}
