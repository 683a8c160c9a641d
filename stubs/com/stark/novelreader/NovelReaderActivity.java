// Stand-in for the maker's novel reader module (not served by any registry): shows a .txt book's text.
package com.stark.novelreader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NovelReaderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        try {
            text.setText(new String(Files.readAllBytes(Paths.get(getIntent().getStringExtra("path"))), StandardCharsets.UTF_8));
        } catch (Exception e) {
            text.setText(String.valueOf(e));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
