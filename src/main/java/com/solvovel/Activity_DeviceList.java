/*
 * Lists the phone's paired Bluetooth devices. When one is tapped, it posts that device's address
 * on the event bus for another subscriber to act on. The activity stays registered on the bus from
 * creation until destruction, and it closes as soon as any Event.DYBt arrives.
 */
package com.solvovel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The paired Bluetooth devices. A tap posts Event.DY("bt@&lt;address&gt;"), which the print screen
 * opens; its answer (Event.DYBt, after the open succeeds or fails) closes this list.
 */
public class Activity_DeviceList extends AppCompatActivity {
    /**
     * Kept index for index with the adapter's rows, because both are filled in the same loop; a
     * tapped row's position selects its address.
     */
    private final List<String> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is null on devices without Bluetooth, in which case the list stays
        // empty.
        if (bt != null && bt.getBondedDevices() != null) {
            for (BluetoothDevice device : bt.getBondedDevices()) {
                addresses.add(device.getAddress());
                // A device without a name still gets a row, with an empty name above its address.
                adapter.add((device.getName() == null ? "" : device.getName()) + "\n" + device.getAddress());
            }
        }
        ListView list = (ListView) findViewById(R.id.lv_devices);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setTitle("连接中...");
                EventBus.getDefault().post(new Event.DY("bt@" + addresses.get(position)));
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DYBt(Event.DYBt event) {
        // Closes on any DYBt, whatever its content.
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
