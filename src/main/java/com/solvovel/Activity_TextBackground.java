package com.solvovel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ak.zanjiadoctor.R;

/** The text-background screen the print screen opens: a title bar with back. */
public class Activity_TextBackground extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_background);
    }
}
