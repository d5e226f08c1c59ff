/*
 * Shows the elegant style of the English ABC keyboard; it keeps all event relaying from its parent
 * and changes only which layout resource is inflated.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class AbcEnElegantlyKeysLayout extends AbcEnKeysLayout {

    public AbcEnElegantlyKeysLayout(Context context) {
        super(context);
    }

    public AbcEnElegantlyKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcEnElegantlyKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcEnElegantlyKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // Replaces the parent's inflation entirely; the views are attached to this layout so init
        // can collect the keys afterwards.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_abc_en_elegantly, this, true);
        // Runs after inflation, so any annotated bindings resolve against views that already
        // exist.
        ButterKnife.bind(this);
    }
}
