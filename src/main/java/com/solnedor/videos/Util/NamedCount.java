/*
 * Pairs a name with a count, both set once at construction.
 */
package com.solnedor.videos.Util;

public class NamedCount {
    private String name;
    private int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
