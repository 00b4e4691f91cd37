package com.LanraNor.galaxylocker;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
