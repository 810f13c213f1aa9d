/*
 * Switches between three bottom-tab pages of the tuberculosis module in one content container, and
 * shows or hides a red dot on the messages tab when an event bus message arrives. initView
 * collects the tab views and opens the first page; initListener then wires each tab to showTab.
 * showTab keeps the fragments array, current and the tab highlight in step. Each page is added
 * once under a tag made from its position and afterwards only hidden or shown, so it keeps its
 * state while another tab is open.
 */
package com.garridor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.browser.Event;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 肺结核管理: the to-do page, the patients page and the messages page under three bottom tabs,
 * for the role the caller put in AppConfig.GARRIDOR_TYPE.
 */
public class GarridorMainActivity extends CommonAppCompatActivity {

    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    private View msgDot;
    /**
     * Starts at -1 so that the first showTab(0) is not skipped by the same-tab check.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garridor_activity_main);
        initCreate();
    }

    @Override
    protected void init() {
        // Registers this activity on the event bus so that sethongdian receives the messages-dot
        // events.
        eventBusRegister();
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{(TextView) findViewById(R.id.garridor_tab_daiban),
                (TextView) findViewById(R.id.garridor_tab_huanzhe), (TextView) findViewById(R.id.garridor_tab_msg)};
        msgDot = findViewById(R.id.garridor_msg_dot);
        showTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Uses the tabs filled in initView, so initView must run before this method.
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    /** Adds a tab's page the first time it is chosen, then only shows and hides. */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // Picks up a page the fragment manager already holds under this tag, for example
                // after the activity is recreated, so that page is hidden or shown instead of
                // being added a second time.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("garridor_tab_" + i);
            }
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            if (index == 0) {
                fragments[index] = GarridorMainFragment.newInstance("", "");
            } else if (index == 1) {
                fragments[index] = new GarridorHuanzheFragment();
            } else {
                fragments[index] = new GarridorMsgFragment();
            }
            ft.add(R.id.garridor_main_content, fragments[index], "garridor_tab_" + index);
        } else {
            ft.show(fragments[index]);
        }
        // Commits at once so the page is in place before current and the tab colours change.
        // Allowing state loss stops a tab tap made after the state was saved from throwing.
        ft.commitNowAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.fjh_main : R.color.fjh_text_gray));
        }
    }

    /** A red dot on the messages tab while msg is "1". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sethongdian(Event.SETFJHHongDian event) {
        msgDot.setVisibility("1".equals(event.getMsg()) ? View.VISIBLE : View.GONE);
    }
}
