/*
 * Tests the main navigation screen: the keyboard list with names and colours, its reload on start,
 * page switching by bottom buttons and by swipe, the font management entry, and settings fragment
 * restore. startMainScreen and idle are package-visible statics that KeyboardPermissionPromptTest
 * reuses to start the screen as the app does and let posted work run. title, assertPage and
 * labelColor read the toolbar title, the pager page, FAB visibility and button label colour by
 * child position in the view tree.
 */
package ru.lanvelin.app.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.settings.SettingsActivity;
import ru.lanvelin.app.activity.settings.font.FontManagementActivity;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.fragment.keyboard.ItemsAdapter;
import ru.lanvelin.app.view.navigation.BottomNavigationButtonView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class NavigationActivityTest {

    /**
     * start records the intent the app would use; building from that intent gives the screen its
     * real extras.
     */
    static ActivityController<NavigationActivity> startMainScreen() {
        NavigationActivity.start();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs every main looper task due within one simulated second, enough for the posted work
        // and animations checked here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void myKeyboardsListsTheKeyboardsWithTheirColoursAndRefreshesOnStart() {
        ActivityController<NavigationActivity> controller = startMainScreen();
        NavigationActivity activity = controller.get();
        assertEquals("My keyboards", title(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The stored keyboards appear in this order.
        String[] names = {"Day Style", "Night Style", "Barby Style"};
        for (int i = 0; i < names.length; i++) {
            View item = list.getChildAt(i);
            KeyboardInfo info = ((ItemsAdapter) list.getAdapter()).getItems().get(i);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.name)).getText().toString());
            // Each row's preview background is tinted with its keyboard's background colour.
            assertEquals(info.getBackgroundColor().getHexColor(),
                item.findViewById(R.id.background_image).getBackgroundTintList().getDefaultColor());
            // Four sample keys are checked; each is tinted through its first child with the
            // keyboard's button colour.
            for (int id : new int[] {R.id.key_a, R.id.key_b, R.id.key_c, R.id.key_switch_abc}) {
                View keyContent = ((ViewGroup) item.findViewById(id)).getChildAt(0);
                assertEquals(info.getBackgroundButtonsColor().getHexColor(), keyContent.getBackgroundTintList().getDefaultColor());
            }
        }

        // Inserted straight into the table, bypassing the screen, so only the reload on start can
        // make it appear.
        new TableKeyboardInfo().insert(new KeyboardInfo("Saved elsewhere"));
        // A full pause, stop, restart, start and resume cycle triggers that reload.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Saved elsewhere", ((TextView) list.getChildAt(3).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void bottomNavigationAndSwipeSwitchPages() {
        NavigationActivity activity = startMainScreen().get();
        // The bottom bar's first child holds the buttons in page order.
        ViewGroup buttons = (ViewGroup) activity.bottomNavigationView.getChildAt(0);

        buttons.getChildAt(1).performClick();
        idle();
        // The Settings page hides the FAB, which My keyboards shows again.
        assertPage(activity, 1, "Settings", View.GONE);
        // The active button's label turns to the accent colour.
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), labelColor(buttons.getChildAt(1)));

        buttons.getChildAt(0).performClick();
        idle();
        assertPage(activity, 0, "My keyboards", View.VISIBLE);

        activity.viewPager.beginFakeDrag();
        // Dragging left by 70% of the pager's width carries it past halfway, so it settles on the
        // next page.
        activity.viewPager.fakeDragBy(-activity.viewPager.getWidth() * 0.7F);
        activity.viewPager.endFakeDrag();
        idle();
        assertPage(activity, 1, "Settings", View.GONE);
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), labelColor(buttons.getChildAt(1)));
    }

    @Test
    public void settingsFontManagementOpensFontManagement() {
        NavigationActivity activity = startMainScreen().get();
        ((ViewGroup) activity.bottomNavigationView.getChildAt(0)).getChildAt(1).performClick();
        idle();

        activity.findViewById(R.id.font_management_button).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FontManagementActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void keyboardSettingsKeepOneSettingsPageWhenRecreated() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Exactly one fragment after recreate means the restored settings fragment is not joined
        // by a second new one.
        controller.recreate();
        idle();
        assertEquals(1, controller.get().getAnyFragmentManager().getFragments().size());
    }

    static String title(NavigationActivity activity) {
        // The toolbar's first child is the title TextView.
        return ((TextView) activity.getToolbarView().getChildAt(0)).getText().toString();
    }

    static void assertPage(NavigationActivity activity, int page, String title, int fabVisibility) {
        assertEquals(page, activity.viewPager.getCurrentItem());
        assertEquals(title, title(activity));
        assertEquals(fabVisibility, activity.fab.getVisibility());
    }

    static int labelColor(View button) {
        // The label is the second child of the button's content group.
        ViewGroup content = (ViewGroup) ((BottomNavigationButtonView) button).getChildAt(0);
        return ((TextView) content.getChildAt(1)).getCurrentTextColor();
    }
}
