/*
 * Declares one method that receives a JSONObject together with a callback.
 */
package com.onesignal.b.a;

import com.onesignal.Rb;

import org.json.JSONObject;

public interface b_2 {
    void a(JSONObject jsonObject, Rb callback);
}
