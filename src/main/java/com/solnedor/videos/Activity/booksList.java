package com.solnedor.videos.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import doPost.go.R;

/**
 * The posts list, ten rows a page from the list the server sends once. A countdown runs over it and,
 * when it ends, opens the web dialog. While the list loads a loading dialog shows; if it still shows
 * after LOAD_TIMEOUT, the screen starts again.
 */
public class booksList extends AppCompatActivity {

    static final long COUNTDOWN = 10000;
    /**
     * 30 seconds, in milliseconds.
     */
    static final long LOAD_TIMEOUT = 30000;

    Dialog loadingDialog;
    Dialog webDialog;
    TextView countdownView;
    ProgressBar progressBar;
    List<VideoItem> items = new ArrayList<>();
    ListAdapter adapter;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    JSONArray jsonItems;
    String itemId, type, text, views, image, title, description, category, points, duration, link, layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_list);
        findViewById(R.id.back_books).setOnClickListener(new BackClickListener(this));
        countdownView = (TextView) findViewById(R.id.countdown_books);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_books);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this, items, recyclerView);
        adapter.listener = new BooksLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        // The loading row shows until the first page replaces it; no other page is asked for meanwhile.
        items.add(null);
        adapter.loading = true;
        loadingDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
        // Posted before the request, so a reply that never comes still ends in a restart after
        // LOAD_TIMEOUT.
        handler.postDelayed(new BookListCloseRunnable(this), LOAD_TIMEOUT);
        new AsyncHttpClient().get(AppConfig.picGetUrl, new BooksResponseHandler(this));
        // The countdown starts at once and does not wait for the list to arrive.
        new BooksCountdownTimer(this, COUNTDOWN, 1000).start();
    }

    /** The web page in a dialog: the given address, or the bus stand's index page when it is empty. */
    void showWebDialog(String url) {
        webDialog = new Dialog(this);
        webDialog.setContentView(R.layout.books_web_dialog);
        progressBar = (ProgressBar) webDialog.findViewById(R.id.progressBar1);
        webDialog.findViewById(R.id.close).setOnClickListener(new DismissDialogListener(this));
        WebView webView = (WebView) webDialog.findViewById(R.id.webweb);
        webView.setWebViewClient(new BooksWebViewClient(this, webView));
        // url must not be null, because isEmpty is called on it. An empty string loads busIndexUrl
        // instead.
        webView.loadUrl(url.isEmpty() ? AppConfig.busIndexUrl : url);
        webDialog.show();
    }
}
