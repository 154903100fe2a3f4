/*
 * Holds two constant layout identifiers for the crop screen, inlined where used.
 */
package com.soundcloud.android.crop;

public final class t
{
  public static final int crop__activity_crop = 2131558487;

  public static final int crop__layout_done_cancel = 2131558488;

}
