/*
 * Handles the HTTP reply to a request made from Login1. Any success status closes the dialog shown
 * through DialogHelper, opens MainActivity and finishes Login1, whatever the body holds.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import doPost.go.R;

class AddUserResponseHandler extends AsyncHttpResponseHandler {
    final Login1 login;

    AddUserResponseHandler(Login1 login) {
        this.login = login;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headerArray, byte[] bytes) {
        String response = new String(bytes);
        response = response.replaceAll("\\s", "").replace("\n", "").replaceAll(" ", "");
        DialogHelper.dismiss();
        Intent intent = new Intent(login.getApplicationContext(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing MainActivity in the task
        // instead of stacking a second copy. Calling finish() next removes Login1, so Back cannot
        // return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        login.startActivity(intent);
        login.finish();
    }

    /**
     * On failure the dialog closes and the person is told, and Login1 stays.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        DialogHelper.dismiss();
        Toast.makeText(login, login.getString(R.string.server_time_out), Toast.LENGTH_SHORT).show();
    }
}
