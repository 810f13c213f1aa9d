package com.telvetro.sdklibrary.view.wearequipment;

import com.telvetro.sdklibrary.base.PlainActivity;

/** 穿戴设备 (extra Ciphertext), opened by the SDK only. The plainest screen: title bar and back. */
public class WearableEquipmentActivity extends PlainActivity {
    @Override
    protected String title() {
        return "穿戴设备";
    }
}
