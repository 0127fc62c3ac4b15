/*
 * Starts the app from its splash screen under Robolectric with native graphics and follows the
 * intent the splash starts. It launches that activity and draws its decor view into a bitmap. The
 * picture is saved as a PNG under target/screens, named after the activity class, and its path is
 * printed.
 */
package com.calriria.delivery.clientname;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calriria.delivery.clientname.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command (README): the splash, followed to the screen it leads to, whose picture is saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // setup takes the splash through create, start and resume, so it gets the chance to start
        // its next screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        // The class to launch is read from the intent's component, so the test follows whichever
        // screen the splash picks.
        Activity screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        waitFor("the screen to settle", () -> true);
        View root = screen.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a width or height of zero, so the decor view must already
        // be laid out here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens on the first run. Its result is not checked, because the
        // directory may already exist.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("The app started and reached " + screen.getClass().getSimpleName()
                + "; its picture is " + out.getAbsolutePath());
    }
}
