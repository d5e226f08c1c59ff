/*
 * Binds a KeyboardWebView's web view and custom-browser button from a source view, sends debounced
 * button clicks to the target's onCustomBrowserClick, and on unbind clears those fields and the
 * click listener.
 */
package ru.lanvelin.app.view.keyboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.webview.AppWebView;

public class KeyboardWebView_ViewBinding implements Unbinder {
  private KeyboardWebView target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * the target's fields are nulled.
   */
  private View customBrowserButtonView;

  public KeyboardWebView_ViewBinding(KeyboardWebView target) {
    this(target, target);
  }

  public KeyboardWebView_ViewBinding(final KeyboardWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.app_web_view, "field 'webView'", AppWebView.class);
    view = Utils.findRequiredView(source, R.id.custom_browser_button, "field 'customBrowserButton' and method 'onCustomBrowserClick'");
    target.customBrowserButton = view;
    customBrowserButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomBrowserClick();
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardWebView target = this.target;
    // Nulling the target first makes a second unbind call fail with this exception instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.customBrowserButton = null;

    customBrowserButtonView.setOnClickListener(null);
    customBrowserButtonView = null;
  }
}
