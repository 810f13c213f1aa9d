/*
 * Stand-in for the Baidu face SDK's face-detection screen (com.baidu.aip.fl.FaceDetectActivity), a
 * vendor SDK that no registry serves. Named only by the app's EventBus index: a plain screen.
 */
package com.baidu.aip.fl;

import android.app.Activity;

public class FaceDetectActivity extends Activity {
}
