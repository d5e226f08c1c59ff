/*
 * Binds the list view of AbcFontsFragment, the base class of CurrentAbcFontsFragment, and releases
 * it on unbind.
 */
package ru.lanvelin.app.fragment.settings.font;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class AbcFontsFragment_ViewBinding implements Unbinder {
  private AbcFontsFragment target;

  public AbcFontsFragment_ViewBinding(AbcFontsFragment target, View source) {
    this.target = target;

    // Subclass bindings such as CurrentAbcFontsFragment_ViewBinding call this constructor first
    // and then add their own fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbcFontsFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
