/*
 * Binds WelcomeActivity's dots indicator, pager and skip button from a view tree and wires the
 * skip button to onSkipClick through a debouncing listener. unbind clears those fields and the
 * listener so the activity's views are released.
 */
package ru.lanvelin.app.activity.welcome;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.DotsIndicatorView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View skipButtonView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.dotsIndicatorView = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicatorView'", DotsIndicatorView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipClick'");
    target.skipButton = view;
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotsIndicatorView = null;
    target.pager = null;
    target.skipButton = null;

    // The listener is cleared through the kept skipButtonView, because target.skipButton was
    // already set to null above.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
