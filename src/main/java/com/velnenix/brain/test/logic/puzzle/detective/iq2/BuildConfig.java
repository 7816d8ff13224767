package com.velnenix.brain.test.logic.puzzle.detective.iq2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velnenix.brain.test.logic.puzzle.detective.iq2";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.0.63";
  public static final int VERSION_CODE = 63;
}
