/*
 * Holds a single marker string, set once through the constructor.
 */
package com.solnedor.videos.Util;

public class Marker {
    private String text;

    public Marker(String text) {
        this.text  = text;
    }

}
