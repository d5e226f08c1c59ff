/*
 * Base for screens with an AppToolbarView bound from R.id.toolbar. It registers itself for toolbar
 * clicks and opens font management from the settings callback. Edit and delete clicks do nothing
 * here, so subclasses can override them.
 */
package ru.lanvelin.app.activity;

import android.os.Bundle;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.settings.font.FontManagementActivity;
import ru.lanvelin.app.fragment.settings.SettingsFragment;
import ru.lanvelin.app.view.AppToolbarView;

public abstract class DraweredActivity
    extends BaseActivity
    implements AppToolbarView.IListener,
    SettingsFragment.IListener {

    @BindView(R.id.toolbar) AppToolbarView toolbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because the toolbar field is only filled by the view
        // binding done there.
        toolbarView.addListener(this);
    }

    public AppToolbarView getToolbarView() {
        return toolbarView;
    }

    @Override
    public void onAppToolbarEditClick(AppToolbarView view) {

    }

    @Override
    public void onAppToolbarDeleteClick(AppToolbarView view) {

    }

    @Override
    public void onSettingsFontManagementClick(SettingsFragment fragment) {
        FontManagementActivity.startAnimatedInFromRight();
    }
}
