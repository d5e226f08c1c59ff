/*
 * Shows no layout. If the cached preferences say the welcome flow has ended, it starts navigation;
 * otherwise it starts the welcome screen. Then it finishes.
 */
package ru.lanvelin.app.activity;

import android.app.Activity;
import android.os.Bundle;

import ru.lanvelin.app.activity.navigation.NavigationActivity;
import ru.lanvelin.app.activity.welcome.WelcomeActivity;
import ru.lanvelin.app.database.model.Preferences;

public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Preferences.getFromCacheOrNew().isWelcomeActivityEnded()) {
            NavigationActivity.start();
        } else {
            WelcomeActivity.start();
        }
        // Finishing removes this activity from the back stack.
        finish();
    }
}
