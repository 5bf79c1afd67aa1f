package com.bravivio.hotel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bravivio.hotel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yunwoke";
  public static final int VERSION_CODE = 132;
  public static final String VERSION_NAME = "1.8.6.7";
}
