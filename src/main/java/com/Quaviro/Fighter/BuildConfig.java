package com.Quaviro.Fighter;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.Quaviro.Fighter";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = true;
  public static final int VERSION_CODE = 14119;
  public static final String VERSION_NAME = "2.9";
}
