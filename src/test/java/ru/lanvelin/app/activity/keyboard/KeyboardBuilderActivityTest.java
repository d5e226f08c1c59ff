/*
 * Drives the keyboard builder screen under Robolectric on a 400x1200dp display. Each test gets the
 * builder from openBuilder, which starts the main NavigationActivity as the app does, taps its FAB
 * or a keyboard row, and builds the builder from the intent that tap recorded. The tests then
 * check the keyboard rows through TableKeyboardInfo, the current keyboard in Preferences, the live
 * preview, themes fetched from a local HTTP server, and command dialogs. The static helpers
 * advance the main looper by one simulated second, poll loading spinners, tap colour items and
 * send centred touches.
 */
package ru.lanvelin.app.activity.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.navigation.NavigationActivity;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.fragment.keyboard.builder.color.ItemsAdapter;
import ru.lanvelin.app.fragment.keyboard.builder.theme.KeyboardThemesFragment;
import ru.lanvelin.app.restclient.Api;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.dialog.DialogView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import themes.ThemesServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class KeyboardBuilderActivityTest {

    /**
     * Set by openBuilder and left paused and stopped while the builder is on top, so a test can
     * bring the main screen back afterwards.
     */
    ActivityController<NavigationActivity> main;

    @Test
    public void fabBuildsANewKeyboardListedBackOnTheMainScreen() {
        // With three keyboards already stored, the new keyboard is named after the next count,
        // "Keyboard #4".
        KeyboardBuilderActivity builder = openBuilder(-1);
        assertEquals("Keyboard #4", builder.keyboardInfo.getName());
        // The new keyboard is checked to carry the same colour ids as the stored keyboard with id
        // 3.
        KeyboardInfo barby = new TableKeyboardInfo().select(3);
        assertEquals(barby.getBackgroundColorId(), builder.keyboardInfo.getBackgroundColorId());
        assertEquals(barby.getCharactersColorId(), builder.keyboardInfo.getCharactersColorId());

        // The back press must finish the builder and leave the new keyboard saved for the main
        // screen to list.
        builder.onBackPressed();
        assertTrue(builder.isFinishing());
        // Replaying restart, start and resume runs the main screen's reload, which must now show
        // four rows with the new one last.
        main.restart().start().resume();
        idle();
        RecyclerView list = main.get().findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Keyboard #4", ((TextView) list.getChildAt(3).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void colourPicksOfNightStyleAreSavedPreviewedAndMakeItCurrent() {
        // Row position 1 is the keyboard with id 2, "Night Style", as the assertions below read
        // it.
        KeyboardBuilderActivity builder = openBuilder(1);
        // The first colour row sets the background and the third the characters; the picked
        // MaterialColor is returned to compare its id and hex value.
        MaterialColor background = pickColor(builder, R.id.recycler_view_1, 0);
        MaterialColor characters = pickColor(builder, R.id.recycler_view_3, 1);

        KeyboardInfo row = new TableKeyboardInfo().select(2);
        assertEquals("Night Style", row.getName());
        assertEquals(background.getId(), row.getBackgroundColorId());
        assertEquals(characters.getId(), row.getCharactersColorId());
        // Editing a keyboard also makes it the current one in Preferences.
        assertEquals(2, Preferences.getFromCacheOrNew().getCurrentKeyboardInfoId());
        assertEquals(background.getHexColor(), ((ColorDrawable) builder.keyboardView.getChildAt(0).getBackground()).getColor());
        int printKeys = 0;
        for (View view : AppUtil.collectViewsRecursivelyIn(builder.keyboardView)) {
            if (view instanceof PrintKeyView && view.isShown()) {
                // The label of each print key sits two ViewGroup levels below the key.
                TextView label = (TextView) ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0);
                assertEquals(characters.getHexColor(), label.getCurrentTextColor());
                printKeys++;
            }
        }
        // Guards against the loop passing without checking any shown key.
        assertNotEquals(0, printKeys);
    }

    @Test
    public void themesFromTheServerSetTheBackgroundImageAndOpacity() throws Exception {
        // Android creates the manifest's PicassoProvider as the app starts; Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = ThemesServer.start(0);
        try {
            // The Api singleton's private baseUrl is overwritten by reflection so its requests go
            // to the local server.
            Field baseUrl = Api.class.getDeclaredField("baseUrl");
            baseUrl.setAccessible(true);
            baseUrl.set(Api.instance(), "http://localhost:" + server.getAddress().getPort() + "/");
            KeyboardBuilderActivity builder = openBuilder(1);
            // Tab 1 opens the themes page.
            builder.tabsLayoutView.getChildAt(1).performClick();
            idle();
            // The themes load off the main thread, so the spinner is polled rather than checked
            // once.
            awaitLoaded(builder.findViewById(R.id.loading));
            RecyclerView list = builder.findViewById(R.id.recycler_view);
            // The local server's response yields three theme items.
            assertEquals(3, list.getAdapter().getItemCount());

            // the page's view made again (its fragment kept) lists the images once
            Fragment themes = builder.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KeyboardThemesFragment).findFirst().get();
            builder.getSupportFragmentManager().beginTransaction().detach(themes).commitNow();
            builder.getSupportFragmentManager().beginTransaction().attach(themes).commitNow();
            // The reattached fragment has a new view, so its own spinner is awaited before
            // counting again.
            awaitLoaded(themes.requireView().findViewById(R.id.loading));
            assertEquals(3, list.getAdapter().getItemCount());

            // Tapping the first theme stores its image URL, built from the local server's address,
            // on keyboard 2.
            list.getChildAt(0).performClick();
            assertEquals("http://localhost:" + server.getAddress().getPort() + "/images/aurora.png",
                new TableKeyboardInfo().select(2).getBackgroundImagePath());

            SeekBar seekBar = builder.findViewById(R.id.seek_bar);
            // A press and release at the bar's centre moves progress away from 100, and that value
            // is stored as the button opacity.
            touch(seekBar, MotionEvent.ACTION_DOWN);
            touch(seekBar, MotionEvent.ACTION_UP);
            assertNotEquals(100, seekBar.getProgress());
            assertEquals(seekBar.getProgress(), new TableKeyboardInfo().select(2).getBackgroundOpacityButtons());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void eachCommandAnswersWithItsDialog() {
        KeyboardBuilderActivity builder = openBuilder(1);
        // Tab 2 opens the commands page.
        builder.tabsLayoutView.getChildAt(2).performClick();
        idle();
        int[] buttons = {R.id.emoji_and_words_button, R.id.hot_keys_button};
        String[] titles = {"Emoji and words", "Hotkeys"};
        for (int i = 0; i < buttons.length; i++) {
            builder.findViewById(buttons[i]).performClick();
            idle();
            // Each dialog is added as the first child of the content view, and its primary button
            // must remove it, so indexOfChild returns -1.
            DialogView dialog = (DialogView) builder.getContentView().getChildAt(0);
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            dialog.findViewById(R.id.primary_button).performClick();
            idle();
            assertEquals(-1, builder.getContentView().indexOfChild(dialog));
        }
    }

    /** Main screen as the app starts it, then the FAB (position -1) or a tap on the keyboard at position. */
    KeyboardBuilderActivity openBuilder(int position) {
        // start records the main screen's intent, and next takes it from the shadow application.
        NavigationActivity.start();
        main = Robolectric.buildActivity(NavigationActivity.class, next()).setup();
        idle();
        // A negative position taps the FAB to create a keyboard; any other taps the row at that
        // position.
        if (position < 0) {
            main.get().findViewById(R.id.fab).performClick();
        } else {
            ((RecyclerView) main.get().findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        }
        // The main screen is paused and stopped as it would be beneath the builder.
        main.pause().stop();
        KeyboardBuilderActivity builder = Robolectric.buildActivity(KeyboardBuilderActivity.class, next()).setup().get();
        idle();
        return builder;
    }

    static void awaitLoaded(View loading) throws InterruptedException {
        // Waits at most 50 times 100 ms of real time, about five seconds, idling the looper after
        // each sleep so results posted from other threads are handled; the spinner must then be
        // GONE or the test fails.
        for (int i = 0; i < 50 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.GONE, loading.getVisibility());
    }

    static MaterialColor pickColor(KeyboardBuilderActivity builder, int rowId, int position) {
        RecyclerView row = builder.findViewById(rowId);
        // Scrolling first lays out the item, since findViewHolderForAdapterPosition returns null
        // for positions without a bound holder.
        row.scrollToPosition(position);
        idle();
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The picked item is returned from the adapter so callers can compare its id and hex
        // colour with what was saved.
        return ((ItemsAdapter) row.getAdapter()).getItems().get(position);
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the touch lands at the view's centre.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2F, view.getHeight() / 2F, 0));
    }

    static Intent next() {
        // Takes and removes the oldest recorded start intent; it is null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        // Advances the paused main looper clock by one second, running every task due in that
        // time, including delayed posts and short animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
