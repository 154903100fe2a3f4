// Stand-in for Facebook Audience Network's AdError (not served): no ad fails here, so none is made.
package com.facebook.ads;

public class AdError {
}
