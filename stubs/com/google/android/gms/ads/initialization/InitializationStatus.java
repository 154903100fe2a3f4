// Stand-in for AdMob's InitializationStatus (not served): the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
