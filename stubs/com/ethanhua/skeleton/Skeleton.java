/*
 * Stand-in for ethanhua Skeleton (com.ethanhua.skeleton.Skeleton). No registry reachable here
 * serves that library, so this is written from the project's calls:
 * Skeleton.bind(view).load(layout).duration(ms).color(colorRes).angle(deg).show().
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    private Skeleton() {
    }

    /** Starts building a placeholder that will stand in the place of the given view. */
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
