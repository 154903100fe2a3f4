/*
 * Event object that holds a single message string given at construction.
 */
package com.solnedor.videos.Util;

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
