/*
 * Holds a single caption string, set once through the constructor.
 */
package com.solnedor.videos.Util;

public class Caption {
    private String text;

    public Caption(String text) {
        this.text = text;
    }
}
