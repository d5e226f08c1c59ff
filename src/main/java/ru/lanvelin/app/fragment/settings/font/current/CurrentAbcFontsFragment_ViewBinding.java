/*
 * Extends the base list binding. The parent constructor fills AbcFontsFragment's recyclerView, and
 * then this constructor fills the field of the same name declared in CurrentAbcFontsFragment with
 * the same view.
 */
package ru.lanvelin.app.fragment.settings.font.current;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.fragment.settings.font.AbcFontsFragment_ViewBinding;

public class CurrentAbcFontsFragment_ViewBinding extends AbcFontsFragment_ViewBinding {
  private CurrentAbcFontsFragment target;

  public CurrentAbcFontsFragment_ViewBinding(CurrentAbcFontsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrentAbcFontsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // This class's field is cleared first, then the parent's; a second unbind throws here before
    // it reaches the parent.
    super.unbind();
  }
}
