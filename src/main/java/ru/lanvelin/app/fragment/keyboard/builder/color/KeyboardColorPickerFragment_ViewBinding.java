/*
 * Fills KeyboardColorPickerFragment.recyclerViews with the four RecyclerViews found by id in the
 * fragment's view, and sets the array back to null on unbind.
 */
package ru.lanvelin.app.fragment.keyboard.builder.color;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class KeyboardColorPickerFragment_ViewBinding implements Unbinder {
  private KeyboardColorPickerFragment target;

  @UiThread
  public KeyboardColorPickerFragment_ViewBinding(KeyboardColorPickerFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing view or one that is not a
    // RecyclerView fails here. The order of the arguments sets the array order that the fragment's
    // IAdapterIndexes rely on. arrayFilteringNull drops any null entries.
    target.recyclerViews = Utils.arrayFilteringNull(
        Utils.<RecyclerView>findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerViews'", RecyclerView.class),
        Utils.<RecyclerView>findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerViews'", RecyclerView.class),
        Utils.<RecyclerView>findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerViews'", RecyclerView.class),
        Utils.<RecyclerView>findRequiredViewAsType(source, R.id.recycler_view_4, "field 'recyclerViews'", RecyclerView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardColorPickerFragment target = this.target;
    // The target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViews = null;
  }
}
