/*
 * Holds a single heading string, set once through the constructor.
 */
package com.solnedor.videos.Util;

public class Heading {
    private String text;

    public Heading(String text) {
        this.text = text;
    }
}
