/*
 * Checks that the app's Application is a ZanjiaDoctorApplication and that the package's launch
 * intent names LoginActivity, then starts that activity and draws its window into a PNG.
 */
package com.ak.zanjiadoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ak.zanjiahealth.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app from its start: the Application and the launcher activity its manifest names, as
 * Robolectric creates them, with the stand-in server running; writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void startsOnTheLoginScreen() throws Exception {
        // Restarts the test server from its seed and clears EventBus's default instance before any
        // screen is created.
        TestStandIn.fresh();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZanjiaDoctorApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible, so the
        // decor view has a measured size to draw.
        View root = Robolectric.buildActivity(cls, launch).setup().get().getWindow().getDecorView();
        // createBitmap throws for a width or height of 0, so a window that was never laid out
        // fails the test here.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
