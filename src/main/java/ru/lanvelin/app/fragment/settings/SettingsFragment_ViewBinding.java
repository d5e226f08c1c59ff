/*
 * Binds SettingsFragment's font management entry, a SettingsItemView, and releases it on unbind.
 */
package ru.lanvelin.app.fragment.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.SettingsItemView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // The field settingsItemView is filled from R.id.font_management_button; this throws if that
    // view is missing or is of another type.
    target.settingsItemView = Utils.findRequiredViewAsType(source, R.id.font_management_button, "field 'settingsItemView'", SettingsItemView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsItemView = null;
  }
}
