/*
 * toActivity puts the mode into the TYPE extra, and typeOf reads it back; initView uses it to pick
 * the title. The two tab views call showPage, which adds each page fragment on first use and
 * afterwards only hides and shows them, so a tab keeps its views while the other is shown. The
 * activity registers with EventBus in init and finishes when Event.closePatient arrives.
 */
package com.ak.zanjiadoctor.view.patient.patientnewlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiadoctor.view.patient.PatientBenrenFragment;
import com.ak.zanjiadoctor.view.patient.PatientTuanduiFragment;
import com.ak.zanjiahealth.BaseAppCompatActivity;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.widget.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The signed residents: my own (PatientBenrenFragment) and my teams' (PatientTuanduiFragment).
 * The mode it is opened with ("chat", "diagnose", or none) decides what a tap on a resident opens:
 * a chat with the resident, the diagnosis billing page for the resident, or the resident's detail.
 */
public class PatientNewListActivity extends BaseAppCompatActivity {
    public static final String TYPE = "type";
    public static final String TYPE_CHAT = "chat";
    public static final String TYPE_DIAGNOSE = "diagnose";

    private TitleView titleView;
    private TextView tabBenren;
    private TextView tabTuandui;
    private final Fragment[] pages = new Fragment[2];
    /**
     * -1 matches no page, so the first showPage(0) from initView is not skipped by the same-page
     * check.
     */
    private int current = -1;

    public static void toActivity(Context context, String type) {
        Intent intent = new Intent(context, PatientNewListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /** The mode this screen was opened with; "" when none. */
    public static String typeOf(android.app.Activity activity) {
        // A null activity and an intent without the extra both give "", which selects the plain
        // signed-residents title.
        String type = activity == null ? null : activity.getIntent().getStringExtra(TYPE);
        return type == null ? "" : type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_new_list);
        initCreate();
    }

    @Override
    protected void init() {
        eventBusRegister();
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.patient_list_title_view);
        tabBenren = findViewById(R.id.patient_tab_benren);
        tabTuandui = findViewById(R.id.patient_tab_tuandui);
        String type = typeOf(this);
        if (TYPE_CHAT.equals(type)) {
            titleView.getTvTitle().setText("选择随访居民");
        } else if (TYPE_DIAGNOSE.equals(type)) {
            titleView.getTvTitle().setText("选择开单居民");
        } else {
            titleView.getTvTitle().setText("签约居民");
        }
        showPage(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tabBenren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(0);
            }
        });
        tabTuandui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(1);
            }
        });
    }

    private void showPage(int index) {
        // Tapping the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                // After the activity is recreated, the fragment manager has restored the pages
                // under their tags while this array starts empty. Looking them up by tag reuses
                // them instead of adding a second copy.
                pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
            }
            if (i != index && pages[i] != null) {
                ft.hide(pages[i]);
            }
        }
        if (pages[index] == null) {
            // Index 0 makes the own-residents page and any other index makes the teams' page. For
            // example, the first showPage(1) hides "page0" and adds PatientTuanduiFragment as
            // "page1"; a later showPage(0) hides "page1" and shows the existing "page0".
            pages[index] = index == 0 ? new PatientBenrenFragment() : new PatientTuanduiFragment();
            ft.add(R.id.patient_list_container, pages[index], "page" + index);
        } else {
            ft.show(pages[index]);
        }
        // Committing at once keeps the fragment manager in step with pages before the next tap.
        // Allowing state loss avoids an exception when a tab is switched after the state was
        // saved.
        ft.commitNowAllowingStateLoss();
        current = index;
        // The shown tab's text takes colorPrimary and the other tab's text the 333 text colour.
        int on = getResources().getColor(R.color.colorPrimary);
        int off = getResources().getColor(R.color.text_color_333);
        tabBenren.setTextColor(index == 0 ? on : off);
        tabTuandui.setTextColor(index == 1 ? on : off);
    }

    /** A screen opened from this list asks it to close (e.g. once the chat or the bill is done). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePatient(Event.closePatient event) {
        finish();
    }
}
