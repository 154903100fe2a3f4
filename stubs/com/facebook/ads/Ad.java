// Stand-in for Facebook Audience Network's Ad (not served): what the listeners are handed.
package com.facebook.ads;

public interface Ad {
}
