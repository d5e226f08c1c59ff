/*
 * Fills DraweredActivity's toolbar field from a view tree and clears it again on unbind.
 */
package ru.lanvelin.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.AppToolbarView;

public class DraweredActivity_ViewBinding implements Unbinder {

    private DraweredActivity target;

    public DraweredActivity_ViewBinding(DraweredActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public DraweredActivity_ViewBinding(DraweredActivity target, View source) {
        this.target = target;

        // Throws if R.id.toolbar is missing or is not an AppToolbarView.
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", AppToolbarView.class);
    }

    @Override
    public void unbind() {
        DraweredActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarView = null;
    }
}
