/*
 * Holds constant int identifiers named for crop screen views and options; as static final
 * primitives they are inlined into the code that uses them.
 */
package com.soundcloud.android.crop;

public final class s
{
  public static final int btn_cancel = 2131361930;

  public static final int btn_done = 2131361931;

  public static final int crop_image = 2131362033;

  public static final int always = 2131361900;

  public static final int changing = 2131361987;

  public static final int done_cancel_bar = 2131362080;

  public static final int never = 2131362382;

}
