/*
 * Forwards a tap on the contact form's send button to ContactUs.sendMessage, which does all the
 * work.
 */
package com.solnedor.videos.Activity;

import android.view.View;

/**
 * The contact form's send button.
 */
class ContactUsSendClickListener implements View.OnClickListener {
    final ContactUs contactUs;

    ContactUsSendClickListener(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

    @Override
    public void onClick(View v) {
        contactUs.sendMessage();
    }
}
