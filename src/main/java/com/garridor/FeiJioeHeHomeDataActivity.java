/*
 * Shows the pending and handled to-do lists in one container and switches between them by hiding
 * and showing, not replacing, so each list keeps its state once made. showList is the only switch.
 * current holds the shown index, and the tags list_0 and list_1 let lists already in the fragment
 * manager be found again after the activity is recreated.
 */
package com.garridor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonAppCompatActivity;

/**
 * 待办数据: the pending (待处理) and handled (已处理) to-do patient lists under two tabs. Opened
 * from a count with the count's event state under "Type", the pending list starts narrowed to it.
 */
public class FeiJioeHeHomeDataActivity extends CommonAppCompatActivity {

    /**
     * Holds the lists by tab index. An entry stays null until it is made or found by tag.
     */
    private final Fragment[] lists = new Fragment[2];
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first showList neither returns early nor hides a list.
     */
    private int current = -1;
    /**
     * The "Type" extra, possibly null. Only the pending list reads it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garridor_activity_homedata);
        initCreate();
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("Type");
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{(TextView) findViewById(R.id.fjh_tab_1), (TextView) findViewById(R.id.fjh_tab_2)};
    }

    @Override
    protected void initData() {
        showList(0);
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showList(index);
                }
            });
        }
    }

    private void showList(int index) {
        // A tap on the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < lists.length; i++) {
            // After recreation the manager may still hold lists added earlier. Finding them by tag
            // keeps a second copy from being added.
            if (lists[i] == null) {
                lists[i] = getSupportFragmentManager().findFragmentByTag("list_" + i);
            }
            if (i != index && lists[i] != null) {
                ft.hide(lists[i]);
            }
        }
        if (current >= 0) {
            ft.hide(lists[current]);
        }
        if (lists[index] == null) {
            // Tab 1 always asks for type_2. Tab 0 uses the count's state and falls back to type_1,
            // so an activity opened without an extra gets type_1.
            String param1 = index == 1 ? "type_2" : TextUtils.isEmpty(type) ? "type_1" : type;
            lists[index] = GarridorHuanzhe_ListFragment.newInstance(param1, "FeiJioeHeHomeDataActivity");
            ft.add(R.id.fjh_homedata_content, lists[index], "list_" + index);
        } else {
            ft.show(lists[index]);
        }
        // Lets the switch go through even after the state has been saved, at the cost of losing it
        // on restore.
        ft.commitAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab takes the main color and the other goes gray.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.fjh_main : R.color.fjh_text_gray));
        }
    }
}
