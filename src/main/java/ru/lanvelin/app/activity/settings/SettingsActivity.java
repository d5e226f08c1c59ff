/*
 * Hosts a single SettingsFragment in the fragment container, and opens the font management screen
 * when the settings fragment reports a font management click.
 */
package ru.lanvelin.app.activity.settings;

import android.os.Bundle;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.DraweredActivity;
import ru.lanvelin.app.activity.settings.font.FontManagementActivity;
import ru.lanvelin.app.fragment.settings.SettingsFragment;

public class SettingsActivity
    extends DraweredActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the one already added, so adding it again would stack a duplicate. The class name is
        // used as its tag.
        if (savedInstanceState == null)
            getAnyFragmentManager().beginTransaction().add(R.id.fragment_container,
                SettingsFragment.newInstance(), SettingsFragment.class.getName()).commit();
    }

    @Override
    public void onSettingsFontManagementClick(SettingsFragment fragment) {
        // Uses the plain start, without the slide-in animation variant.
        FontManagementActivity.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_keyboard_settings;
    }

}
