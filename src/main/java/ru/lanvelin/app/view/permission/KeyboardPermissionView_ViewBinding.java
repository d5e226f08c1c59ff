/*
 * Wires a KeyboardPermissionView's primary_button and secondary_button to its onPrimaryClick and
 * onSecondaryClick handlers through ButterKnife debouncing click listeners, and can later detach
 * them. The one-argument constructor looks for the buttons inside the target itself.
 * findRequiredView fails when an id is missing, naming the handler in its message.
 */
package ru.lanvelin.app.view.permission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class KeyboardPermissionView_ViewBinding implements Unbinder {
  private KeyboardPermissionView target;

  private View primaryButtonView;

  private View secondaryButtonView;

  public KeyboardPermissionView_ViewBinding(KeyboardPermissionView target) {
    this(target, target);
  }

  public KeyboardPermissionView_ViewBinding(final KeyboardPermissionView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.primary_button, "method 'onPrimaryClick'");
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_button, "method 'onSecondaryClick'");
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws; removing the listeners drops the
    // references to the target's handlers.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
