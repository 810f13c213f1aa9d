package com.ak.zanjiahealth.view.main.readhealthtcard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zanjiahealth.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The area filter of the resident picker: a list of areas; a touch outside closes it.
 */
public class ReadHealthyCardPopup extends BasePopupWindow {

    public ReadHealthyCardPopup(Activity context) {
        super(context);
        setDismissWhenTouchOuside(true);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_read_healthy_card);
    }

    /** The list the screen fills with areas. */
    public RecyclerView getrv() {
        return getPopupWindowView().findViewById(R.id.rv_area);
    }
}
