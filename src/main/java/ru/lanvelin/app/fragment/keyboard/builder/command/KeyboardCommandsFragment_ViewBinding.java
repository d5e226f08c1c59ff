/*
 * Looks up KeyboardCommandsFragment's two SettingsItemView fields by id and type in the fragment's
 * view, and sets them back to null on unbind.
 */
package ru.lanvelin.app.fragment.keyboard.builder.command;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.SettingsItemView;

public class KeyboardCommandsFragment_ViewBinding implements Unbinder {
  private KeyboardCommandsFragment target;

  @UiThread
  public KeyboardCommandsFragment_ViewBinding(KeyboardCommandsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view is not a SettingsItemView.
    target.emojiAndWordsBtn = Utils.findRequiredViewAsType(source, R.id.emoji_and_words_button, "field 'emojiAndWordsBtn'", SettingsItemView.class);
    target.hotKeysBtn = Utils.findRequiredViewAsType(source, R.id.hot_keys_button, "field 'hotKeysBtn'", SettingsItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardCommandsFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiAndWordsBtn = null;
    target.hotKeysBtn = null;
  }
}
