/*
 * Exercises font management: the rotation tab of current fonts and the tab of available fonts, and
 * how each action changes stored KeyboardAbcFont rows and the current ABC layout in Preferences.
 * Each test starts from a fresh database whose rotation is English then Middle Ages, as the first
 * assertion reads. The helpers read list labels by attached child, find a row by its text, switch
 * to the available tab and read the stored rotation order. The last test drags a row by its handle
 * with synthetic touches and then presses the font switch key on a hosted keyboard to see it
 * follow the new order.
 */
package ru.lanvelin.app.activity.settings.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.service.KeyboardServiceHost;
import ru.lanvelin.app.view.dialog.DialogView;
import ru.lanvelin.app.view.keyboard.key.SwitchAbcFontKeyView;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnCircledKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnMiddleAgesKeysLayout;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class FontManagementActivityTest {

    /**
     * The presentation texts are both the row labels and the values compared for order.
     */
    private static final String ENGLISH = KeyboardAbcFont.PRESENTATION_TEXT_EN_NORMAL;
    private static final String MIDDLE_AGES = KeyboardAbcFont.PRESENTATION_TEXT_MIDDLE_AGES;
    private static final String CIRCLED = KeyboardAbcFont.PRESENTATION_TEXT_EN_CIRCLED;

    @Before
    public void freshDatabase() {
        // Rebuilt before every test so rotation edits and deletions do not carry over.
        KeyboardServiceHost.freshDatabase();
    }

    /** As the Settings tab's font management item starts it */
    private static FontManagementActivity start() {
        // Started through the same static entry the Settings item uses, then built from the
        // recorded intent.
        FontManagementActivity.startAnimatedInFromRight();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FontManagementActivity activity = Robolectric.buildActivity(FontManagementActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Reads only the rows currently attached to the list, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, String text) {
        // A missing text gives index -1, for which getChildAt returns null.
        return list.getChildAt(texts(list).indexOf(text));
    }

    private static RecyclerView availableList(FontManagementActivity activity) {
        ((View) activity.tabsLayoutView.getChildAt(1)).performClick();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        return activity.availableAbcFontsFragment.getView().findViewById(R.id.recycler_view);
    }

    private static List<String> currentOrder() {
        List<String> names = new ArrayList<>();
        // getAllCurrent gives the rotation in stored order, which the drag test compares before
        // and after.
        for (KeyboardAbcFont font : KeyboardAbcFont.getAllCurrent()) {
            names.add(font.getPresentationText());
        }
        return names;
    }

    @Test
    public void availableFontTapAddsItToRotationAsCurrent() {
        FontManagementActivity activity = start();
        RecyclerView current = activity.currentAbcFontsFragment.getView().findViewById(R.id.recycler_view);
        assertEquals(List.of(ENGLISH, MIDDLE_AGES), texts(current));

        RecyclerView available = availableList(activity);
        // Five fonts are available at first; tapping Circled must return to the rotation page,
        // append it there, make its layout current and leave four.
        assertEquals(5, available.getChildCount());
        row(available, CIRCLED).performClick();
        idle();

        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(List.of(ENGLISH, MIDDLE_AGES, CIRCLED), texts(current));
        assertEquals(AbcEnCircledKeysLayout.class.getName(), Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName());
        assertEquals(4, available.getChildCount());
        assertTrue(!texts(available).contains(CIRCLED));
    }

    @Test
    public void fontInRotationTapMakesItCurrent() {
        FontManagementActivity activity = start();
        RecyclerView current = activity.currentAbcFontsFragment.getView().findViewById(R.id.recycler_view);
        row(current, MIDDLE_AGES).performClick();
        idle();

        assertEquals(AbcEnMiddleAgesKeysLayout.class.getName(), Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName());
        assertEquals(View.VISIBLE, row(current, MIDDLE_AGES).findViewById(R.id.current_marker).getVisibility());
        assertEquals(View.INVISIBLE, row(current, ENGLISH).findViewById(R.id.current_marker).getVisibility());
    }

    @Test
    public void deleteRemovesDeletableFontsAndExplainsTheSystemFont() {
        FontManagementActivity activity = start();
        RecyclerView current = activity.currentAbcFontsFragment.getView().findViewById(R.id.recycler_view);
        // The toolbar's second child is one button that reads Edit before entering edit mode and
        // Delete inside it.
        activity.getToolbarView().getChildAt(1).performClick(); // Edit
        idle();
        // Both fonts are selected for deletion: Middle Ages is removed, while English stays and a
        // dialog explains why it cannot be.
        row(current, MIDDLE_AGES).performClick();
        row(current, ENGLISH).performClick();
        activity.getToolbarView().getChildAt(1).performClick(); // Delete
        idle();

        assertEquals(List.of(ENGLISH), currentOrder());
        assertEquals(List.of(ENGLISH), texts(current));
        DialogView dialog = (DialogView) activity.getContentView().getChildAt(0);
        assertEquals(activity.getString(R.string.oops), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.system_font_remove_error_message),
            ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.primary_button).performClick();
        idle();
        // Dismissing the dialog detaches it, leaving no parent.
        assertEquals(null, dialog.getParent());

        // The deleted font returns to the available list.
        assertTrue(texts(availableList(activity)).contains(MIDDLE_AGES));
    }

    @Test
    public void dragReordersRotationAndTheFontKeyFollowsIt() {
        // Circled is added with order Integer.MAX_VALUE so it sits last; after the reorder it must
        // be renumbered to 2.
        new KeyboardAbcFont(AbcEnCircledKeysLayout.class.getName(), Integer.MAX_VALUE).cache();
        FontManagementActivity activity = start();
        RecyclerView current = activity.currentAbcFontsFragment.getView().findViewById(R.id.recycler_view);
        activity.getToolbarView().getChildAt(1).performClick(); // Edit
        idle();

        View second = current.getChildAt(1);
        View handle = second.findViewById(R.id.drag_handle);
        // The press starts at the centre of the second row's drag handle, horizontally, and the
        // row's centre, vertically.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(current, down, MotionEvent.ACTION_DOWN, x, y);
        // Eight moves, each one eighth of a row height further up, with idling between so the drag
        // can follow each step.
        for (int step = 1; step <= 8; step++) {
            touch(current, down, MotionEvent.ACTION_MOVE, x, y - second.getHeight() * step / 8f);
            idle();
        }
        // over the first row's top: the drop happens on this move; lifting at once stops the edge auto-scroll
        touch(current, down, MotionEvent.ACTION_MOVE, x, y - second.getHeight() - 2);
        touch(current, down, MotionEvent.ACTION_UP, x, y - second.getHeight() - 2);
        idle();

        assertEquals(List.of(MIDDLE_AGES, ENGLISH, CIRCLED), currentOrder());
        assertEquals(2, KeyboardAbcFont.getAllCurrent().get(2).getOrder()); // renumbered, not left at Integer.MAX_VALUE
        // With the rotation now Middle Ages, English, Circled, the switch key pressed while
        // English is current must move to Circled; under the old order it would have moved to
        // Middle Ages.
        Preferences.getFromCacheOrNew().setCurrentAbcKeyboardLayoutClassName(AbcEnKeysLayout.class.getName()).cache();
        // Hosts the keyboard service for a plain text field so its keys can be pressed.
        KeyboardServiceHost host = new KeyboardServiceHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyboardServiceHost.press(host.key(SwitchAbcFontKeyView.class));
        assertEquals(AbcEnCircledKeysLayout.class.getName(), Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName());
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Every event in one gesture shares the down time, while the event time is taken fresh for
        // each.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycling returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }
}
