// Stand-in for StartApp's Ad (not served): what the listeners are handed.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
