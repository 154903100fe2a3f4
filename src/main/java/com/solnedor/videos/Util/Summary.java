/*
 * Holds a single summary string, set once through the constructor.
 */
package com.solnedor.videos.Util;

public class Summary {
    private String text;

    public Summary(String text) {
        this.text = text;
    }

}
