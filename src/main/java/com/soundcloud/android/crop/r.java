package com.soundcloud.android.crop;

public final class r
{
  public static final int cropImageStyle = 2130968858;

  public static final int highlightColor = 2130968972;

  public static final int showCircle = 2130969236;

  public static final int showHandles = 2130969238;

  public static final int showThirds = 2130969241;

}
