package ru.lanvelin.app.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import ru.lanvelin.app.database.SQLiteHelper;
import ru.lanvelin.app.view.keyboard.MagicKeyboardView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * Test host: an activity whose EditText is the client of a created MagicKeyboardService, driven as Android does
 * (InputMethod.startInput with the field's InputConnection and EditorInfo, then showWindow: the service creates its
 * MagicKeyboardView in its own window), plus key presses by touch events.
 */
public class KeyboardServiceHost {

    public final Activity activity;
    public final EditText field;
    public final MagicKeyboardService service;
    public final MagicKeyboardView keyboard;

    public KeyboardServiceHost(int inputType, int imeOptions) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        activity.setContentView(field);
        // Focus needs the field attached to the activity's window, so this follows setContentView.
        field.requestFocus();

        service = Robolectric.buildService(MagicKeyboardService.class).create().get();
        InputMethod inputMethod = service.onCreateInputMethodInterface();
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info with the field's input type and IME options.
        // startInput then hands both to the service, so key presses edit this field.
        inputMethod.startInput(field.onCreateInputConnection(info), info);
        // the token attachToken(binder) would give the window (its display area step fails under Robolectric)
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        // showWindow builds the keyboard view. idle() then runs the work it posted to the main
        // looper, before the view is looked up.
        service.showWindow(true);
        idle();
        // get(0) throws if the window holds no MagicKeyboardView.
        keyboard = find(service.getWindow().getWindow().getDecorView(), MagicKeyboardView.class).get(0);
    }

    /** SQLiteHelper keeps its instance in a static field, which outlives a test: give each test the fresh database */
    public static void freshDatabase() {
        ReflectionHelpers.setStaticField(SQLiteHelper.class, "instance", null);
    }

    public static void idle() {
        // Runs every task queued on the paused main looper, so posted UI work is done before the
        // next step or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first from view, with view itself included. Children are taken in index order, so
     * get(0) is the first match in that order.
     */
    public static <T extends View> List<T> find(View view, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(view)) {
            found.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), cls));
            }
        }
        return found;
    }

    /** The first shown key of that class */
    public <T extends KeyView> T key(Class<T> cls) {
        for (T key : find(keyboard, cls)) {
            // isShown is true only if the view and all its ancestors are visible, so keys inside
            // hidden containers are skipped.
            if (key.isShown()) {
                return key;
            }
        }
        throw new AssertionError("no shown " + cls.getSimpleName());
    }

    /** The shown print key printing that text (either case) */
    public PrintKeyView key(String print) {
        for (PrintKeyView key : find(keyboard, PrintKeyView.class)) {
            // getPrint() must not be null here. Case is ignored, so "h" also finds a key printing
            // "H".
            if (key.isShown() && key.getPrint().equalsIgnoreCase(print)) {
                return key;
            }
        }
        throw new AssertionError("no shown key printing " + print);
    }

    public String text() {
        return field.getText().toString();
    }

    /** Touch down and up, as a finger does */
    public static void press(View key) {
        touch(key, MotionEvent.ACTION_DOWN);
        touch(key, MotionEvent.ACTION_UP);
        idle();
    }

    public static void longPress(View key) {
        touch(key, MotionEvent.ACTION_DOWN);
        // Holds past the long-press timeout, with a 100 ms margin, so the long-press check fires
        // before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(key, MotionEvent.ACTION_UP);
        idle();
    }

    private static void touch(View key, int action) {
        long now = SystemClock.uptimeMillis();
        // The event is at the key's centre in the key's own coordinates and goes straight to the
        // key. Obtained events are recycled after use.
        MotionEvent event = MotionEvent.obtain(now, now, action, key.getWidth() / 2f, key.getHeight() / 2f, 0);
        key.dispatchTouchEvent(event);
        event.recycle();
    }
}
