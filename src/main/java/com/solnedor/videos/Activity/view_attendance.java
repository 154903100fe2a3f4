package com.solnedor.videos.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import doPost.go.R;

/** After a first post: who posted it, under which choice, and the remarks that the form offers. */
public class view_attendance extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The remarks extra's key begins with a space, and the sender must use exactly that key.
        // The three parts are separated by one line break and then two.
        setContentView(R.layout.view_attendance);
        ((TextView) findViewById(R.id.text_attendance)).setText(getIntent().getStringExtra("savedUser") + "\n"
                + getIntent().getStringExtra("DEFAULT") + "\n\n"
                + TextUtils.join("\n", getIntent().getStringArrayExtra(" REMARKS")));
    }
}
