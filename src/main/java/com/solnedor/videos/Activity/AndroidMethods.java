/*
 * Activity that only inflates the androidmethods layout in onCreate; it sets no listeners and
 * loads no data.
 */
package com.solnedor.videos.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import doPost.go.R;

public class AndroidMethods extends AppCompatActivity {
    String text = "";



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidmethods);}
    }
