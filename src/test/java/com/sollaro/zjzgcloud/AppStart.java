/*
 * Boots the app in Robolectric on a 360x640dp xhdpi screen through the launcher activity that the
 * package manager reports. It waits until the home list has rows and every Glide request tagged on
 * its views has finished. It then draws every window the global window manager holds into one
 * bitmap, writes it as a PNG and prints each window's visible texts. waitFor moves the paused main
 * looper forward in 16 ms steps with short real sleeps, so answers from io threads can land
 * between steps. picturesLoaded and collectTexts walk the view tree recursively, and the activity
 * goes through pause, stop and destroy at the end.
 */
package com.sollaro.zjzgcloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.bumptech.glide.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric creates App and the launcher activity of the manifest, the first screen loads
 * from the stand-in server; prints the texts each window of the screen shows and saves a picture of it
 * (target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * A class rule, so the server and the proxy and trust-store properties exist before the app
     * makes its first request.
     */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent rather than named here;
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the decor view is
        // attached and laid out before it is read.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();

        View screen = activity.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // the home page's answers, then its pictures
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A fresh two-slot counter is made on each poll because picturesLoaded only adds to it; a
        // reused array would keep earlier polls' counts.
        waitFor(() -> picturesLoaded(screen, new int[2]));
        // waitFor gives up after 30 s without failing, so this assertion is what fails a home page
        // that never loaded.
        assertTrue("home page loaded", list.getAdapter().getItemCount() > 0);

        // The decor view's size stands for the whole screen, and every window is fitted into this
        // bitmap.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // A black fill, so any area that no window covers comes out black instead of transparent
        // in the PNG.
        canvas.drawColor(Color.BLACK);
        // Windows are drawn in list order, so a later window in the list paints over earlier ones.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect frame = new Rect();
            // Gravity.apply places a window of its own size in the screen as the window manager
            // would, with params.x/y as offsets; for example, a centred 200x100 window on a
            // 720x1280 bitmap lands at (260, 590).
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, picture.getWidth(),
                    picture.getHeight()), params.x, params.y, frame);
            // The layer clips to the frame and applies the window's alpha: 1.0 gives 255, and 0.5
            // gives Math.round(127.5) = 128.
            canvas.saveLayerAlpha(frame.left, frame.top, frame.right, frame.bottom, Math.round(params.alpha * 255));
            // The window draws from its own origin; restore undoes both the layer and this
            // translation, so the next window starts from a plain canvas.
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();

            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            // The launched activity's decor view is labelled with the launcher's simple name, and
            // every other window as lying over it.
            System.out.println((window == screen ? launcher.getSimpleName() : "Over it") + ": " + texts);
        }
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        // the app closes, so that no screen of it outlives the start in this JVM
        controller.pause().stop().destroy();
    }

    /**
     * done is checked after each step, so the looper always runs at least once; after 30 s of wall
     * time the loop simply stops and leaves the verdict to the caller.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        do {
            // idleFor moves the paused looper's clock by about one frame and runs whatever is due
            // by then; the real sleep gives io threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    /** Whether the views have picture loads (count[0]) and all of them are done (count[1] running). */
    private static boolean picturesLoaded(View view, int[] count) {
        // A view tagged with a Glide Request counts as one picture load, and a request still
        // running adds to count[1].
        if (view.getTag() instanceof Request) {
            count[0]++;
            count[1] += ((Request) view.getTag()).isRunning() ? 1 : 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                picturesLoaded(((ViewGroup) view).getChildAt(i), count);
            }
        }
        // Every recursion level returns a value, but only the top call's result is used. For
        // example, 5 requests with 1 running give {5, 1} and false. A tree with no requests at all
        // also gives false, so a screen without pictures waits the full 30 s.
        return count[0] > 0 && count[1] == 0;
    }

    private static void collectTexts(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with all their children, so only what the
        // window shows is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons count too; empty texts are left out, and newlines
        // become spaces so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
