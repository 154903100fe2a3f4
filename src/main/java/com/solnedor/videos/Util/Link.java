/*
 * Holds a single link string, set once through the constructor.
 */
package com.solnedor.videos.Util;

public class Link {
    private String text;

    public Link(String text) {
        this.text = text;
    }
}
