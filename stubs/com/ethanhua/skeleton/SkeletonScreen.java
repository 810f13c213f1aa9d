/*
 * Stand-in for ethanhua Skeleton (com.ethanhua.skeleton.SkeletonScreen). No registry reachable here
 * serves that library, so this is written from the project's calls (show, then hide).
 */
package com.ethanhua.skeleton;

/** A placeholder shown in place of a view until its data arrives. */
public interface SkeletonScreen {

    void show();

    void hide();
}
