package com.seltenix.template;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tumleq.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi_iaa";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
