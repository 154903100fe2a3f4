/*
 * Wraps one boolean, fixed at construction and read through getEnabled.
 */
package com.solnedor.videos.Util;

public class Flag {
    private boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
