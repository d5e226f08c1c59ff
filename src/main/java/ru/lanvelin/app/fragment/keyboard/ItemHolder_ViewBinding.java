/*
 * Butterknife-style binder for ItemHolder. It looks up each annotated view by id when created and
 * nulls those fields once on unbind.
 */
package ru.lanvelin.app.fragment.keyboard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

public class ItemHolder_ViewBinding implements Unbinder {
    private ItemHolder target;

    @UiThread
    public ItemHolder_ViewBinding(ItemHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout, so a layout without
        // one of these views fails at construction instead of later with a null field.
        target.preview = Utils.findRequiredView(source, R.id.preview, "field 'preview'");
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", AppCompatTextView.class);
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImageView'", AppCompatImageView.class);
        // The keys array keeps the order a, b, c, then switch-abc, matching the annotation order
        // in ItemHolder.
        target.keys = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.key_a, "field 'keys'", KeyView.class),
                Utils.findRequiredViewAsType(source, R.id.key_b, "field 'keys'", KeyView.class),
                Utils.findRequiredViewAsType(source, R.id.key_c, "field 'keys'", KeyView.class),
                Utils.findRequiredViewAsType(source, R.id.key_switch_abc, "field 'keys'", KeyView.class)
        );
    }

    @Override
    public void unbind() {
        ItemHolder target = this.target;
        // Unbinding is one-shot: the target is cleared first, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preview = null;
        target.nameView = null;
        target.backgroundImageView = null;
        target.keys = null;
    }
}
