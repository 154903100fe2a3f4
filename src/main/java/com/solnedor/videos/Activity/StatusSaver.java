/*
 * Screen with two tabs, labelled image and video, whose pages come from a TabsPagerAdapter built
 * with the launch intent's "type" extra. onCreate sets up the window and layout, fills the bottom
 * layout through AppState, adds the tabs, then links pager and tabs in both directions. The
 * options menu shows its download item only when type is "status", and choosing it opens another
 * instance of this activity with type "download_status"; home and up navigation both go back.
 */
package com.solnedor.videos.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solnedor.videos.Util.AppState;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.adapter.TabsPagerAdapter;

import doPost.go.R;

public class StatusSaver extends AppCompatActivity {
    public Toolbar toolbar;
    ViewPager viewPager;
    private TabLayout tabLayout;
    private LinearLayout linearLayout;
    private AppState appState;
    private String type;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump library intercept view inflation for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);

        AppState.setupWindow(getWindow(),this);

        appState = new AppState(this);

        String[] labels = new String[2];
        labels[0] = getResources().getString(R.string.image);
        labels[1] = getResources().getString(R.string.video);

        toolbar = (Toolbar) findViewById(R.id.toolbar_ss);
        toolbar.setTitle(getResources().getString(R.string.status_saver));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // onCreateOptionsMenu calls equals on this value, so the launching intent must carry a
        // "type" extra.
        type = getIntent().getStringExtra("type");

        tabLayout = (TabLayout) findViewById(R.id.tab_layout_ss);
        viewPager = (ViewPager) findViewById(R.id.viewpager_ss);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout_ss);

        // The helper decides which content variant fills the bottom layout
        if (appState.consentPersonalized) {
            appState.showPersonalizedBanner(linearLayout);
        } else {
            appState.showBanner(linearLayout);
        }


        // Tabs must exist before the adapter is built, because the adapter receives
        // tabLayout.getTabCount(), which is 2 here.
        for (int i = 0; i < labels.length; i++){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(labels[i]);
            tabLayout.addTab(tab);
        }

        final TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), this, type);
        viewPager.setAdapter(adapter);

        // Swiping the pager moves the tab indicator; tab selections go to TabPageListener on the
        // next line.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabPageListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.status_menu, menu);

        MenuItem downloadItem = menu.findItem(R.id.download_status_menu);
        // Hidden for any other type, including "download_status", so the download screen opened
        // from here offers no further download item.
        if (type.equals("status")){ downloadItem.setVisible(true); }
        else { downloadItem.setVisible(false); }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.download_status_menu:
                Intent intent = new Intent(StatusSaver.this, StatusSaver.class).putExtra("type", "download_status");
                startActivity(intent);
                break;
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the system back action.
        onBackPressed();
        return true;
    }
}
