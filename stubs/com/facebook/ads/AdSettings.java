// Stand-in for Facebook Audience Network's AdSettings (not served): test devices are not recorded.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
