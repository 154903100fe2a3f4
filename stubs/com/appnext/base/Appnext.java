// Stand-in for the Appnext SDK's start-up (not served): initialising records nothing.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
