/*
 * Checks which keyboard prompt the main screen shows for each input method state. With the app's
 * keyboard not enabled it shows the enable prompt, whose button opens input method settings.
 * Enabled but not the default, it shows the activate prompt, whose button asks for the input
 * method picker. Enabled and default, it shows no prompt. PickerShadow replaces the picker call
 * with a static flag that setUp clears before each test; enableKeyboard and Settings.Secure set up
 * the states.
 */
package ru.lanvelin.app.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputMethodManager;

import ru.lanvelin.app.R;
import ru.lanvelin.app.service.MagicKeyboardService;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.permission.ActivateKeyboardPermissionView;
import ru.lanvelin.app.view.permission.EnableKeyboardPermissionView;
import ru.lanvelin.app.view.permission.KeyboardPermissionView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardPermissionPromptTest.PickerShadow.class)
public class KeyboardPermissionPromptTest {

    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test reads it without reaching the shadow instance; setUp resets it so one
         * test's tap cannot pass another.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    Application app = RuntimeEnvironment.getApplication();

    /**
     * The service's component in short flattened form, written into DEFAULT_INPUT_METHOD to mark
     * the keyboard as the selected one.
     */
    String imeId = new ComponentName(app, MagicKeyboardService.class).flattenToShortString();

    @Before
    public void setUp() {
        PickerShadow.pickerShown = false;
    }

    void enableKeyboard() {
        // The enabled list is replaced with one entry for this app's service.
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(), MagicKeyboardService.class.getName(), "Lanvelin", null);
        ((ShadowInputMethodManager) Shadow.extract(app.getSystemService(InputMethodManager.class)))
            .setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    static KeyboardPermissionView prompt(NavigationActivity activity) {
        // Returns the first KeyboardPermissionView in the content view, or null when no prompt is
        // shown.
        for (View v : AppUtil.collectViewsRecursivelyIn(activity.getContentView())) {
            if (v instanceof KeyboardPermissionView) {
                return (KeyboardPermissionView) v;
            }
        }
        return null;
    }

    @Test
    public void keyboardNotEnabledShowsEnablePromptOpeningInputMethodSettings() {
        NavigationActivity activity = NavigationActivityTest.startMainScreen().get();

        KeyboardPermissionView prompt = prompt(activity);
        assertTrue(prompt instanceof EnableKeyboardPermissionView);
        prompt.findViewById(R.id.primary_button).performClick();

        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
            shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void enabledNotSelectedShowsActivatePromptRequestingPickerAndBackHidesIt() {
        enableKeyboard();
        NavigationActivity activity = NavigationActivityTest.startMainScreen().get();

        KeyboardPermissionView prompt = prompt(activity);
        assertTrue(prompt instanceof ActivateKeyboardPermissionView);
        prompt.findViewById(R.id.primary_button).performClick();
        assertTrue(PickerShadow.pickerShown);

        // After the picker request the main screen is started afresh; two quick back presses must
        // remove the prompt without finishing the activity.
        NavigationActivityTest.idle();
        activity = NavigationActivityTest.startMainScreen().get();
        activity.onBackPressed();
        activity.onBackPressed(); // again within the fade-out
        NavigationActivityTest.idle();
        assertNull(prompt(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void enabledAndSelectedShowsNoPrompt() {
        enableKeyboard();
        // Marks the app's keyboard as the default input method, the state in which no prompt is
        // expected.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, imeId);

        NavigationActivity activity = NavigationActivityTest.startMainScreen().get();

        assertNull(prompt(activity));
    }
}
