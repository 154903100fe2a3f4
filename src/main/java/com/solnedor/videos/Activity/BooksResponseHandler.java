package com.solnedor.videos.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;

import cz.msebera.android.httpclient.Header;

/**
 * Keeps the server's posts list and shows its first page in place of the loading row; a failure
 * leaves the loading dialog up, so that BookListCloseRunnable starts the screen again.
 */
class BooksResponseHandler extends AsyncHttpResponseHandler {
    final booksList list;

    BooksResponseHandler(booksList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {
        try {
            // A body that is not a JSON array returns early and leaves the dialog up, just as a
            // failure does.
            list.jsonItems = new JSONArray(new String(body));
        } catch (JSONException e) {
            return;
        }
        list.loadingDialog.dismiss();
        // The first page is shown at once, without the scroll path's 2 second delay.
        new BooksLoadMoreRunnable(new BooksLoadMoreListener(list)).run();
    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
    }
}
