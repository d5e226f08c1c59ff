/*
 * Shows the outlined style of the English ABC keyboard, inheriting all event relaying from its
 * parent and differing only in which layout resource it inflates.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class AbcEnOutlinedKeysLayout extends AbcEnKeysLayout {

    public AbcEnOutlinedKeysLayout(Context context) {
        super(context);
    }

    public AbcEnOutlinedKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcEnOutlinedKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcEnOutlinedKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // Only this resource is inflated, since the parent method is overridden; attaching to this
        // view lets init find the keys.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_abc_en_outlined, this, true);
        // Runs after inflation so annotated bindings can be resolved.
        ButterKnife.bind(this);
    }
}
