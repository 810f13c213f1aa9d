package com.ak.zanjiadoctor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * The app from its start: the Application and the launcher screen as Robolectric creates them,
 * with the stand-in server running; writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void startsOnTheLoginScreen() throws Exception {
        TestStandIn.fresh();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZanjiaDoctorApplication);
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/start-screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
