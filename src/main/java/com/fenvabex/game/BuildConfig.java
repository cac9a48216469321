package com.fenvabex.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvabex.gymnasticssalon.game.huawei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huaweiGameNone";
  public static final String FLAVOR_base_version = "huaweiGame";
  public static final String FLAVOR_objective_store = "none";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.6";
  public static final String APP_SCREEN_ORIENTATION = "portrait";
  public static final long BUILD_TIME = 1581573293950L;
}
