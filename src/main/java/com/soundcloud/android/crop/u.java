/*
 * Holds constant int identifiers named for the crop screen's labels and its error, saving and wait
 * messages.
 */
package com.soundcloud.android.crop;

public final class u
{
  public static final int crop__cancel = 2131820682;

  public static final int crop__done = 2131820683;

  public static final int crop__pick_error = 2131820684;

  public static final int crop__saving = 2131820685;

  public static final int crop__wait = 2131820686;

}
