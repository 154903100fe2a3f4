/*
 * Mutable holder for one String, which stays null until setValue is called.
 */
package com.solnedor.videos.Activity;

public class ValueHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
