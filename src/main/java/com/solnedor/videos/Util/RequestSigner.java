/*
 * On construction, appends a random integer to the salt and stores a digest-derived sign of that
 * salt; Gson serializes both fields under the names salt and sign. base64Encode is a separate
 * static helper.
 */
package com.solnedor.videos.Util;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class RequestSigner {

    @SerializedName("salt")
    private String salt = "";

    @SerializedName("sign")
    private String sign;

    /**
     * Instantiates a new Request signer.
     */
    public RequestSigner() {
        salt = salt + generateSalt();
        sign = computeSign("" + salt);
    }

    private int generateSalt() {
        SecureRandom random = new SecureRandom();
        // nextInt(900) yields 0 to 899 inclusive, which the constructor appends to salt as decimal
        // digits.
        return random.nextInt(900);
    }

    private String computeSign(String whatToDigest) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(whatToDigest.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder result = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++)
                result.append(String.format("", messageDigest[i]));

            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached when the algorithm lookup throws NoSuchAlgorithmException, which leaves sign
        // null.
        return null;
    }

    /**
     * Base 64 encode string.
     *
     * @param word the word
     * @return the string
     */
    public static String base64Encode(final String word) {
        byte[] bytes = word.getBytes();
        // Base64.DEFAULT wraps long output and ends it with a newline, which callers receive as
        // part of the string.
        byte[] encoded = Base64.encode(bytes, Base64.DEFAULT);
        return new String(encoded);
    }
}
