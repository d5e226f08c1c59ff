/*
 * Walks the first launch: LauncherActivity routes to WelcomeActivity, whose four pages are
 * advanced by a tap, skipped to the last, and finished from its button. Finishing stores the
 * welcome-ended flag and starts NavigationActivity, and a second launch then goes straight to the
 * main screen. launch builds the launcher and returns the intent it started; page reads a page's
 * item view from the pager's RecyclerView.
 */
package ru.lanvelin.app.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.LauncherActivity;
import ru.lanvelin.app.activity.navigation.NavigationActivity;
import ru.lanvelin.app.database.model.Preferences;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstLaunchWalksTheWelcomeThenOpensTheMainScreen() {
        Intent intent = launch();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        assertEquals(4, welcome.adapter.getItemCount());
        assertEquals(4, welcome.dotsIndicatorView.getChildCount());

        // Tapping the first page advances the pager to page 1 and activates the matching dot.
        page(welcome, 0).performClick();
        idle();
        assertEquals(1, welcome.pager.getCurrentItem());
        assertTrue(welcome.dotsIndicatorView.getChildAt(1).isActivated());

        // Skip jumps to the last page, index 3, and hides itself there.
        welcome.skipButton.performClick();
        idle();
        assertEquals(3, welcome.pager.getCurrentItem());
        assertTrue(welcome.dotsIndicatorView.getChildAt(3).isActivated());
        assertEquals(View.GONE, welcome.skipButton.getVisibility());

        page(welcome, 3).findViewById(R.id.primary_button).performClick();
        idle();
        assertTrue(Preferences.getFromCacheOrNew().isWelcomeActivityEnded());
        assertTrue(welcome.isFinishing());
        assertEquals(NavigationActivity.class.getName(), next().getComponent().getClassName());

        // With the flag now stored, the launcher routes straight to the main screen.
        assertEquals(NavigationActivity.class.getName(), launch().getComponent().getClassName());
    }

    private static Intent launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return next();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View page(WelcomeActivity welcome, int position) {
        // The pager's first child is the RecyclerView holding the pages; a holder exists only for
        // a page that is laid out.
        return ((RecyclerView) welcome.pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Runs main looper tasks due within one simulated second, so page changes and the finish
        // action complete.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
