package com.ak.zanjiadoctor.view.home.curriculum.videolist;

import android.support.v4.app.Fragment;

/**
 * A list of course videos, named by the EventBus index; nothing in the app shows it, so it is an empty page.
 */
public class VideoFragment extends Fragment {
}
