package com.solnedor.videos.Activity;

import android.app.Activity;

/**
 * The screen that StartAppAdListener opens when the StartApp interstitial closes; the code gives it
 * no content.
 */
public class SecondActivity extends Activity {
}
