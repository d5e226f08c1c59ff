/*
 * Fills the normal row's label and current-font marker and clears them on unbind.
 */
package ru.lanvelin.app.fragment.settings.font.current;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class ItemHolder_ViewBinding implements Unbinder {
  private ItemHolder target;

  public ItemHolder_ViewBinding(ItemHolder target, View source) {
    this.target = target;

    // Throws when R.id.label is absent or is not an AppCompatTextView.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", AppCompatTextView.class);
    // The marker is bound as a plain View, so any widget type works here.
    target.currentMarkerView = Utils.findRequiredView(source, R.id.current_marker, "field 'currentMarkerView'");
  }

  @Override
  public void unbind() {
    ItemHolder target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.currentMarkerView = null;
  }
}
