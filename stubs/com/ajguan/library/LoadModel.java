/*
 * Stand-in for ajguan EasyRefreshLayout (com.ajguan.library.LoadModel). No registry reachable here
 * serves that library, so this is written from the project's calls.
 */
package com.ajguan.library;

/** Whether an EasyRefreshLayout loads more at the end of its list. */
public enum LoadModel {
    /** Reaching the end of the list (or pulling up there) asks for more. */
    COMMON_MODEL,
    /** No loading more. */
    NONE
}
