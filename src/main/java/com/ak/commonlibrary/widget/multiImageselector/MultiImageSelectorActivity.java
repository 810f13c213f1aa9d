/*
 * Bridges MultiImageSelector.start and the caller without any UI. onCreate reads the flags, builds
 * a picker, camera or chooser Intent and launches it once; onActivityResult turns the returned
 * Uris or the camera photo into local paths and finishes. cameraFile links the two steps:
 * cameraIntent sets it, onSaveInstanceState keeps it across recreation, and onActivityResult falls
 * back to it when no Uri came back.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Invisible step between MultiImageSelector.start and the caller: opens Android's own image
 * picker (ACTION_GET_CONTENT, with the camera offered beside it) or the camera
 * (ACTION_IMAGE_CAPTURE), turns what comes back into local files, and returns their paths under
 * EXTRA_RESULT with MultiImageSelector.RESULT_CODE; RESULT_CANCELED when nothing came back.
 */
public class MultiImageSelectorActivity extends Activity {

    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_ONLY_CAMERA = "only_camera";
    /** ArrayList<String> of local file paths */
    public static final String EXTRA_RESULT = "select_result";

    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int REQUEST_IMAGE = 100;

    /** Where the camera writes its photo; null when the camera was not offered. */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the earlier launch is still pending and its result comes to this new
        // instance, so relaunching would open a second picker; only cameraFile is restored.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent intent = getIntent();
        boolean onlyCamera = intent.getBooleanExtra(EXTRA_ONLY_CAMERA, false);
        boolean showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        boolean single = intent.getBooleanExtra(EXTRA_SINGLE, false);

        // onlyCamera forces the camera even when showCamera is false; cameraIntent sets cameraFile
        // as a side effect, so it is non-null only when a camera Intent was built.
        Intent camera = (onlyCamera || showCamera) ? cameraIntent() : null;
        Intent launch;
        if (onlyCamera) {
            launch = camera;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
            if (camera != null) {
                // Example: showCamera true and onlyCamera false give a chooser over the content
                // picker, with the camera added as an extra entry.
                launch = Intent.createChooser(pick, "选择图片");
                launch.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
            } else {
                launch = pick;
            }
        }
        try {
            startActivityForResult(launch, REQUEST_IMAGE);
        } catch (RuntimeException e) {
            // No app on the device can take the request.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private Intent cameraIntent() {
        File dir = new File(getFilesDir(), "multi_image");
        // The FileProvider declared with authority package name plus ".provider" must cover this
        // files subdirectory, or getUriForFile throws.
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return camera;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        // Order of checks: ClipData, when present, carries every picked item, so it comes first;
        // then a single Uri; only when neither came back is the camera file used, since a camera
        // writing to EXTRA_OUTPUT may return no Uri.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addPath(paths, clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                addPath(paths, data.getData());
            } else if (cameraFile != null && cameraFile.length() > 0) {
                paths.add(cameraFile.getAbsolutePath());
            }
        }
        // An empty list, including the case where every copy failed, is reported as
        // RESULT_CANCELED rather than as an empty result.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(MultiImageSelector.RESULT_CODE, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    /**
     * A file: Uri is used as it is; any other Uri is copied into the cache, since callers need a
     * file path.
     */
    private void addPath(ArrayList<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File dir = new File(getCacheDir(), "multi_image");
        dir.mkdirs();
        // paths.size() keeps copies made in the same millisecond apart: three items picked at time
        // t become IMG_t_0.jpg, IMG_t_1.jpg and IMG_t_2.jpg; a skipped item adds no path, so the
        // next item reuses its index.
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        // A failed open or read deletes the partial copy and skips only this Uri, leaving the
        // others; both streams are closed either way.
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            paths.add(out.getAbsolutePath());
        } catch (IOException e) {
            out.delete();
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
