/*
 * Shows a static about screen with a toolbar titled " About Us" and the up arrow enabled. Tapping
 * the blog text view sends a fixed web address to whatever app handles ACTION_VIEW.
 */
package com.jalsatra.bdcashbundo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class About extends AppCompatActivity {
    private TextView blogText;
    private Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jalsatra.bdcashbundo.R.layout.activity_about);
        blogText = (TextView) findViewById(R.id.blogtextid);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The action bar comes from the layout's toolbar, so it is null-checked before the title
        // and arrow are set.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(" About Us");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        blogText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An implicit intent lets the system choose the handler, and this screen stays on
                // the back stack underneath it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/")));
            }
        });
    }
}
