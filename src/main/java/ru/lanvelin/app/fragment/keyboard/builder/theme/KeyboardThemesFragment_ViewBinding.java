/*
 * Binds the fragment's three view fields by id from a root view and clears them on unbind. The
 * constructor looks each view up with findRequiredView calls, which fail if an id is absent; the
 * typed calls also fail if the view has the wrong class.
 */
package ru.lanvelin.app.fragment.keyboard.builder.theme;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;

public class KeyboardThemesFragment_ViewBinding implements Unbinder {
  private KeyboardThemesFragment target;

  public KeyboardThemesFragment_ViewBinding(KeyboardThemesFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeyboardThemesFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings must be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the released view hierarchy.
    target.loadingView = null;
    target.seekBar = null;
    target.recyclerView = null;
  }
}
