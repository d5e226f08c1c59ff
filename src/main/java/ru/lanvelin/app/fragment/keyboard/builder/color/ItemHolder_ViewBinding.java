/*
 * Connects ItemHolder's two view fields to the views with those ids in the row layout, and sets
 * both fields back to null on unbind.
 */
package ru.lanvelin.app.fragment.keyboard.builder.color;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class ItemHolder_ViewBinding implements Unbinder {
  private ItemHolder target;

  @UiThread
  public ItemHolder_ViewBinding(ItemHolder target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field when the id is not in the layout.
    target.bubbleView = Utils.findRequiredView(source, R.id.bubble, "field 'bubbleView'");
    target.currentMarkerView = Utils.findRequiredView(source, R.id.pick_marker, "field 'currentMarkerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleView = null;
    target.currentMarkerView = null;
  }
}
