/*
 * ButterKnife binding for DialogView. The constructor finds the four views by id in source and
 * stores them in the target's fields, on top of the bindings the parent class sets up. unbind
 * clears them again.
 */
package ru.lanvelin.app.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.permission.KeyboardPermissionView_ViewBinding;

public class DialogView_ViewBinding extends KeyboardPermissionView_ViewBinding {
  private DialogView target;

  public DialogView_ViewBinding(DialogView target) {
    this(target, target);
  }

  public DialogView_ViewBinding(final DialogView target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    target.primaryButton = Utils.findRequiredViewAsType(source, R.id.primary_button, "field 'primaryButton'", TextView.class);
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.secondary_button, "field 'secondaryButton'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.primaryButton = null;
    target.secondaryButton = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
