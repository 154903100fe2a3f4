package com.solnedor.videos.Activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import doPost.go.R;

/**
 * The questions people ask about the app, with their answers: the privacy page with the FAQ's title,
 * text and banner listener.
 */
public class Faq extends PrivacyPolice {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent's onCreate sets up the toolbar and adView first; only the title, text and
        // listener change here.
        toolbar.setTitle(R.string.faq);
        ((TextView) findViewById(R.id.textview_privacy_policy)).setText(Html.fromHtml(getString(R.string.faq_text)));
        adView.setAdListener(new FaqAdListener(this));
    }
}
