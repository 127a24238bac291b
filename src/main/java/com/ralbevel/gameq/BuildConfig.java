package com.ralbevel.gameq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ralbevel.gqtomb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorTOMB";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.1.0";
}
