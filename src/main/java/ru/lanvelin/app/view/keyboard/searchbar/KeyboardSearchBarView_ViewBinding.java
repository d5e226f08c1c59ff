/*
 * ButterKnife binding for KeyboardSearchBarView. It finds the switch button, the input and the
 * search button in source, fills the two view fields, and routes button clicks to onSwitchClick
 * and onSearchClick. The search button gets no field; only its click is wired. unbind undoes all
 * of this and may be called only once.
 */
package ru.lanvelin.app.view.keyboard.searchbar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class KeyboardSearchBarView_ViewBinding implements Unbinder {
  private KeyboardSearchBarView target;

  private View switchButtonView;

  private View searchButtonView;

  public KeyboardSearchBarView_ViewBinding(KeyboardSearchBarView target) {
    this(target, target);
  }

  public KeyboardSearchBarView_ViewBinding(final KeyboardSearchBarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_bar_switch_button, "field 'switchButton' and method 'onSwitchClick'");
    target.switchButton = Utils.castView(view, R.id.search_bar_switch_button, "field 'switchButton'", ImageView.class);
    switchButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap calls onSwitchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClick();
      }
    });
    target.inputView = Utils.findRequiredViewAsType(source, R.id.search_bar_input, "field 'inputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_bar_search_button, "method 'onSearchClick'");
    // Kept only so unbind can remove its click listener.
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardSearchBarView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.inputView = null;

    // Removing the click listeners stops clicks from reaching the target after unbind.
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
