/*
 * Takes a typed file path, trims it, and finishes with that path as the result for the screen that
 * opened this one.
 */
package com.solvovel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.ak.zanjiadoctor.R;

/** Asks for an image file to print and hands its path back (result code 1, extra "FilePath"). */
public class Activity_Setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btn_setting_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = ((EditText) findViewById(R.id.et_setting_file)).getText().toString().trim();
                // A blank entry leaves the screen open and sets no result.
                if (path.isEmpty()) {
                    return;
                }
                // The path is trimmed but not checked for existence here.
                setResult(1, new Intent().putExtra("FilePath", path));
                finish();
            }
        });
    }
}
