package com.syrorel.shakeit;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String VERSION_NAME = "1.0.0";
}
