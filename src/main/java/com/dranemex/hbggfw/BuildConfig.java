package com.dranemex.hbggfw;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.dranemex.hbggfw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "general";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
