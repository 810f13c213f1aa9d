package com.ak.commonlibrary.widget.multiImageselector;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Reads the picked image paths out of a MultiImageSelector result.
 */
public class ImageResultAdapter {

    /**
     * The local file paths of the picked images, in pick order; empty when nothing was picked.
     */
    public static ArrayList<String> map(Intent data, int resultCode) {
        ArrayList<String> paths = null;
        if (resultCode == MultiImageSelector.RESULT_CODE && data != null) {
            paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        }
        return paths == null ? new ArrayList<String>() : paths;
    }
}
