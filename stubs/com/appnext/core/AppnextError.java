// Stand-in for Appnext's AppnextError (not served): no ad fails here, so none is made.
package com.appnext.core;

public class AppnextError {
}
