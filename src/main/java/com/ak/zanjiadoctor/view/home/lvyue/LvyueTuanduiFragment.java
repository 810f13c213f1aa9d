package com.ak.zanjiadoctor.view.home.lvyue;

import android.support.v4.app.Fragment;

/**
 * The team's performance reminders, named by the EventBus index; nothing in the app shows it, so it is an empty page.
 */
public class LvyueTuanduiFragment extends Fragment {
}
