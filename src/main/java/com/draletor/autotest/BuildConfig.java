package com.draletor.autotest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.draletor.autotest";
  public static final String BUILD_TYPE = "release";
  public static final boolean IGNORE_CRASHES = false;
  public static final int VERSION_CODE = 10905006;
  public static final String VERSION_NAME = "1.9.5";
  public static final int VERSION_BUILD = 6;
  public static final long TIMESTAMP = 1700683398842L;
}
