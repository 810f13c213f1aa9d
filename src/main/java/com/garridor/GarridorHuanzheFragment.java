/*
 * Shows the managed and closed case lists inside a fragment, switching them by hiding and showing
 * so each keeps its state. It uses the child fragment manager and the tags huanzhe_list_0 and
 * huanzhe_list_1. Tab 0 asks the list for type_1 and tab 1 for type_2, and both name
 * GarridorHuanzheFragment as the caller.
 */
package com.garridor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zanjiadoctor.R;
import com.ak.zanjiahealth.utils.CommonFragment;

/**
 * 患者: the managed (管理中) and closed (已结案) case lists under two tabs.
 */
public class GarridorHuanzheFragment extends CommonFragment {

    private final Fragment[] lists = new Fragment[2];
    private TextView[] tabs;
    private int current = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.garridor_fragment_huanzhe, container, false);
        // Tabs are looked up on the freshly inflated view, because the fragment's view is not yet
        // attached when this runs.
        tabs = new TextView[]{(TextView) view.findViewById(R.id.fjh_tab_1), (TextView) view.findViewById(R.id.fjh_tab_2)};
        initCreate();
        return view;
    }

    /**
     * Views are bound in onCreateView and there are no arguments to read, so nothing is left to do
     * here.
     */
    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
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
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] == null) {
                // A list found again by tag after recreation is hidden right away unless it is the
                // one to show. A list already cached here is hidden only through current below.
                lists[i] = getChildFragmentManager().findFragmentByTag("huanzhe_list_" + i);
                if (lists[i] != null && i != index) {
                    ft.hide(lists[i]);
                }
            }
        }
        // current is -1 on the first call, when no list is on screen to hide.
        if (current >= 0) {
            ft.hide(lists[current]);
        }
        // The list is made on the first tap of its tab and is then only shown and hidden.
        if (lists[index] == null) {
            lists[index] = GarridorHuanzhe_ListFragment.newInstance(index == 0 ? "type_1" : "type_2", "GarridorHuanzheFragment");
            ft.add(R.id.fjh_huanzhe_content, lists[index], "huanzhe_list_" + index);
        } else {
            ft.show(lists[index]);
        }
        // Lets the switch go through even after the state has been saved, though the change may
        // then be lost on restore.
        ft.commitAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab takes the main color and the other goes gray.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.fjh_main : R.color.fjh_text_gray));
        }
    }
}
