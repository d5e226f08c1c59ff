/*
 * Runs a Robolectric-hosted walkthrough of the app from a plain main method, which runs the nested
 * Host test through JUnitCore. The single test starts the launcher activity, follows the activity
 * that launcher asked to start, and prints the screen's visible texts. It then saves a PNG of the
 * window, builds the keyboard service's input view at the screen's width and saves that too. The
 * save helper draws any view into a bitmap of at least 1x1 pixels and writes it as PNG.
 */
package ru.lanvelin.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ru.lanvelin.app.activity.LauncherActivity;
import ru.lanvelin.app.service.MagicKeyboardService;
import ru.lanvelin.app.util.AppUtil;

/**
 * Starts the app under Robolectric, its host here: launches the launcher activity as Android's launcher would,
 * prints the texts the screen shows and saves target/screen.png; then creates the keyboard service and its input
 * view, as Android does when a text field is focused, and saves target/keyboard.png.
 * Run: mvn -B test-compile exec:exec@launch
 */
public class Launch {

    public static void main(String[] args) {
        // The exit status follows the JUnit result, 0 on success and 1 on any failure, so a build
        // step running this class fails when the test does.
        System.exit(JUnitCore.runClasses(Host.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void launch() throws Exception {
            // The launcher activity only routes: its setup asks for another activity, which the
            // shadow application records rather than runs.
            Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The recorded intent's component names the next screen; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, started).setup().get();
            // Idling the main looper runs work the activity posted during setup, so the view tree
            // read below is complete.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getSimpleName());
            for (View view : AppUtil.collectViewsRecursivelyIn(root)) {
                // Texts are taken from the direct children of each collected view, which the cast
                // treats as a ViewGroup.
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    View child = ((android.view.ViewGroup) view).getChildAt(i);
                    // Only TextViews that are visible on screen and have non-empty text are
                    // printed.
                    if (child instanceof TextView && AppUtil.isVisibleOnScreen(child) && ((TextView) child).getText().length() > 0) {
                        System.out.println("  " + ((TextView) child).getText());
                    }
                }
            }
            save(root, "target/screen.png");

            MagicKeyboardService service = Robolectric.buildService(MagicKeyboardService.class).create().get();
            View input = service.onCreateInputView();
            service.onStartInputView(new EditorInfo(), false);
            // The width is forced to the screen's laid-out width, while UNSPECIFIED lets the
            // keyboard choose its own height.
            input.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Layout gives the view its size, without which getWidth and getHeight in save would
            // be 0.
            input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
            save(input, "target/keyboard.png");
            System.out.println("Keyboard input view: " + input.getMeasuredWidth() + "x" + input.getMeasuredHeight());
        }

        private static void save(View view, String path) throws IOException {
            // createBitmap rejects a zero width or height, so an unlaid-out 0x0 view still gets a
            // 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + path);
        }
    }
}
