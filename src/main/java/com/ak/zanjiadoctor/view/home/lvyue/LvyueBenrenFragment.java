package com.ak.zanjiadoctor.view.home.lvyue;

import android.support.v4.app.Fragment;

/**
 * My own residents' performance reminders, named by the EventBus index; nothing in the app shows it, so it is an empty page.
 */
public class LvyueBenrenFragment extends Fragment {
}
