package com.ak.zanjiadoctor.view.home.lvyue.lvyue_2;

import android.support.v4.app.Fragment;

/**
 * My own residents' performance reminders (second version), named by the EventBus index; nothing in the app shows it, so it is an empty page.
 */
public class LvyueBenrenFragment extends Fragment {
}
