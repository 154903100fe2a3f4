// Stand-in for Appnext's AppnextAdCreativeType (not served): the stand-in ads are static.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}
