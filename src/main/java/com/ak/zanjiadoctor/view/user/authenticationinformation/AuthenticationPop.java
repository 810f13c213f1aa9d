/*
 * Each of the four type labels gets a click listener in onCreatePopupView that posts the label's
 * own text as Event.Selected and then closes the popup. The receiver therefore gets exactly the
 * text shown on the label.
 */
package com.ak.zanjiadoctor.view.user.authenticationinformation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Picker of the certificate type on AuthenticationInformationActivity: the chosen type goes out
 * as Event.Selected; 取消 just closes it.
 */
public class AuthenticationPop extends BasePopupWindow {

    /**
     * Each id must exist in pop_authentication, or findViewById returns null and setting its
     * listener throws; adding a type means adding its id both here and in the layout.
     */
    private static final int[] TYPE_IDS = {R.id.auth_pop_type_1, R.id.auth_pop_type_2, R.id.auth_pop_type_3, R.id.auth_pop_type_4};

    @Inject
    public AuthenticationPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View v = createPopupById(R.layout.pop_authentication);
        for (int id : TYPE_IDS) {
            // final lets the click listener capture this label, so each listener reads its own
            // label's text.
            final TextView type = v.findViewById(id);
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is posted before dismiss, so a subscriber on the main thread
                    // handles the choice while the popup is still closing.
                    EventBus.getDefault().post(new Event.Selected(type.getText().toString()));
                    dismiss();
                }
            });
        }
        v.findViewById(R.id.auth_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }
}
