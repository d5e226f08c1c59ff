/*
 * Fills the builder screen's preview, tab strip and pager fields on top of the toolbar binding,
 * and clears them on unbind.
 */
package ru.lanvelin.app.activity.keyboard;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.DraweredActivity_ViewBinding;
import ru.lanvelin.app.view.AppTabsLayoutView;
import ru.lanvelin.app.view.keyboard.KeyboardView;

public class KeyboardBuilderActivity_ViewBinding extends DraweredActivity_ViewBinding {

    private KeyboardBuilderActivity target;

    public KeyboardBuilderActivity_ViewBinding(KeyboardBuilderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KeyboardBuilderActivity_ViewBinding(KeyboardBuilderActivity target, View source) {
        // The parent binding resolves the toolbar first, so a missing toolbar fails before these
        // lookups run.
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent from the tree or if the view has a different
        // type.
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'keyboardView'", KeyboardView.class);
        target.tabsLayoutView = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayoutView'", AppTabsLayoutView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        KeyboardBuilderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyboardView = null;
        target.tabsLayoutView = null;
        target.viewPager = null;

        // This class's fields are cleared before the parent's; a repeated unbind throws at this
        // class's own check before it reaches the parent.
        super.unbind();
    }
}
