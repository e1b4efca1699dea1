/*
 * Gives each name a fixed integer id, with _all as zero.
 */
package com.brivira.android;

public class BR {
  public static final int appGlobalVM = 1;

  public static final int _all = 0;

  public static final int click = 2;

  public static final int viewmodel = 3;
}
