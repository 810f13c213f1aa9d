package com.ak.zanjiahealth.browser;

import android.support.v4.app.Fragment;

/**
 * An H5 page inside a tab, named by the EventBus index; nothing in the app shows it, so it is an empty page.
 */
public class BrowserFragment extends Fragment {
}
