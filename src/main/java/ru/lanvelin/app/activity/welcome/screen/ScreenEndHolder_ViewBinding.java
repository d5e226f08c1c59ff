/*
 * Connects the end page's primary button to ScreenEndHolder.onPrimaryClick through a debouncing
 * listener, and undoes that link on unbind.
 */
package ru.lanvelin.app.activity.welcome.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class ScreenEndHolder_ViewBinding implements Unbinder {
  private ScreenEndHolder target;

  private View primaryButtonView;

  public ScreenEndHolder_ViewBinding(final ScreenEndHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no primary_button view; the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.primary_button, "method 'onPrimaryClick'");
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScreenEndHolder target = this.target;
    // A second unbind throws instead of passing silently, since the first one already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
