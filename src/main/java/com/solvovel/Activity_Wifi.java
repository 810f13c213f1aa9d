package com.solvovel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.ak.zanjiadoctor.R;

/**
 * Asks for the Wi-Fi printer's IP address and port and hands them back (result code 4, extras
 * "is_connected", "IPAddress", "Port"); "is_connected" is "NO" when either is left empty.
 */
public class Activity_Wifi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        findViewById(R.id.btn_wifi_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ip = ((EditText) findViewById(R.id.et_wifi_ip)).getText().toString().trim();
                String port = ((EditText) findViewById(R.id.et_wifi_port)).getText().toString().trim();
                Intent data = new Intent();
                data.putExtra("is_connected", ip.isEmpty() || port.isEmpty() ? "NO" : "OK");
                data.putExtra("IPAddress", ip);
                data.putExtra("Port", port);
                setResult(4, data);
                finish();
            }
        });
    }
}
