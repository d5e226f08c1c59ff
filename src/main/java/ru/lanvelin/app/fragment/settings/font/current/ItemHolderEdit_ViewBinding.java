/*
 * Fills the edit row's check box, label and drag handle fields from the row view and clears them
 * on unbind.
 */
package ru.lanvelin.app.fragment.settings.font.current;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class ItemHolderEdit_ViewBinding implements Unbinder {
  private ItemHolderEdit target;

  public ItemHolderEdit_ViewBinding(ItemHolderEdit target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or if the view has another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", AppCompatCheckBox.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", AppCompatTextView.class);
    // The handle is bound as a plain View, so no type check applies to it.
    target.dragHandleView = Utils.findRequiredView(source, R.id.drag_handle, "field 'dragHandleView'");
  }

  @Override
  public void unbind() {
    ItemHolderEdit target = this.target;
    // Unbinding a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.labelView = null;
    target.dragHandleView = null;
  }
}
