package ru.lanvelin.app.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class DialogView_ViewBinding implements Unbinder {
  private DialogView target;

  private View primaryButtonView;

  private View secondaryButtonView;

  public DialogView_ViewBinding(DialogView target) {
    this(target, target);
  }

  public DialogView_ViewBinding(final DialogView target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'onPrimaryClick'");
    target.primaryButton = Utils.castView(view, R.id.primary_button, "field 'primaryButton'", TextView.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_button, "field 'secondaryButton' and method 'onSecondaryClick'");
    target.secondaryButton = Utils.castView(view, R.id.secondary_button, "field 'secondaryButton'", TextView.class);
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
    DialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.primaryButton = null;
    target.secondaryButton = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
