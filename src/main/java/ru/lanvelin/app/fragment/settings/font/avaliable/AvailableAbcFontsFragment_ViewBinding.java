/*
 * Extends the base font fragment binding. The super constructor runs first, then this class fills
 * the subclass's recycler view and no-records view. unbind clears the subclass fields before
 * handing over to the base unbind, and throws if it is called twice.
 */
package ru.lanvelin.app.fragment.settings.font.avaliable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.fragment.settings.font.AbcFontsFragment_ViewBinding;

public class AvailableAbcFontsFragment_ViewBinding extends AbcFontsFragment_ViewBinding {
  private AvailableAbcFontsFragment target;

  public AvailableAbcFontsFragment_ViewBinding(AvailableAbcFontsFragment target, View source) {
    super(target, source);

    this.target = target;

    // target is typed as the subclass, so this sets the subclass's own recyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noRecordsView = Utils.findRequiredView(source, R.id.no_records_info, "field 'noRecordsView'");
  }

  @Override
  public void unbind() {
    AvailableAbcFontsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noRecordsView = null;

    // Runs last, so the base binding releases its fields only after this class has released its
    // own.
    super.unbind();
  }
}
