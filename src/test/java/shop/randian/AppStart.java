/*
 * Runs the app from its launcher activity against the in-process backend and follows each activity
 * it starts, for 100 rounds. It then writes the last front screen to a PNG file, with any showing
 * dialog drawn centred over it. The backend must be up before the app reads api.base, hence the
 * start in @BeforeClass. Each step is printed to standard output.
 */
package shop.randian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import shop.randian.activity.SplashActivity;

/**
 * The start command (README), not part of the test run: the backend, the launcher under Robolectric,
 * each activity that comes to the front, and a PNG of the last screen in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @BeforeClass
    public static void backend() {
        System.out.println("backend at " + Backend.start().baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        System.out.println("front: " + front.getClass().getName());
        // Each round moves the app's clock on 100 ms and sleeps 20 ms of real time so background
        // requests can land. 100 rounds give the app 10 s of its own clock.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component can't be built into an activity here, so it is skipped.
            if (next == null || next.getComponent() == null) continue;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            front = Robolectric.buildActivity(type, next).setup().visible().get();
            System.out.println("front: " + type.getName());
        }
        View root = front.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();   // a dialog on top (the privacy consent at a first start)
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog's window: on a 720x1280 root, a 600x400 dialog is drawn at offset
            // (60, 440).
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            System.out.println("dialog on top: " + dialog.getClass().getName());
        }
        File out = new File("target/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }
}
