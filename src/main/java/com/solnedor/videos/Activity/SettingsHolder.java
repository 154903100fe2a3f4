package com.solnedor.videos.Activity;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Reads a count that the app keeps in a small text file on external storage; "0" where there is none yet. */
class SettingsHolder {

    String readValue(String fileName) {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(Environment.getExternalStorageDirectory(), fileName)))) {
            // Only the first line is read, trimmed. An empty file gives a null line, and that NPE
            // yields "0" like a missing file does.
            return reader.readLine().trim();
        } catch (IOException | NullPointerException e) {
            return "0";
        }
    }
}
