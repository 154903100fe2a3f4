package com.solnedor.videos.Activity;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;

import java.util.List;

import app.adapter.CommentAdapter;
import app.model.CommentItem;
import doPost.go.R;

/**
 * All the comments of a video (extras "videoId" and "array", the comments that the detail screen
 * holds, newest first); a person writes another one from here too.
 */
public class AllComment extends AppCompatActivity {
    AppState appState;
    InputMethodManager inputMethodManager;
    String videoId;
    List<CommentItem> comments;
    CommentAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        appState = new AppState(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        videoId = getIntent().getStringExtra("videoId");
        // Unchecked cast: the extra must be a List of CommentItem. A missing extra gives null,
        // which the adapter receives as is.
        comments = (List<CommentItem>) getIntent().getSerializableExtra("array");
        // The adapter shares this list, so AllCommentResponseHandler adds to comments and then
        // notifies the adapter.
        adapter = new CommentAdapter(this, comments);
        RecyclerView list = findViewById(R.id.recyclerView_allComment);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.textView_write_allComment).setOnClickListener(new AllCommentClickListener(this));
    }

    /** Posts the user's comment on the video; the reply puts it on top of the list. */
    void postComment(String userId, String comment) {
        // The typed text is also handed to the handler, so a successful post is shown without
        // reloading the list.
        JsonObject request = AppState.apiRequest("video_comment");
        request.addProperty("user_id", userId);
        request.addProperty("video_id", videoId);
        request.addProperty("comment_text", comment);
        AppState.postApi(request, new AllCommentResponseHandler(this, comment));
    }
}
