/*
 * Concrete English ABC keyboard whose event chain comes from AbcKeysLayout, PBSEKeysLayout and
 * BaseKeysLayout. The styled variants and the Russian layout extend it and override inflateLayout
 * to swap the resource while keeping the same behaviour and type.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class AbcEnKeysLayout extends AbcKeysLayout {

    public AbcEnKeysLayout(Context context) {
        super(context);
    }

    public AbcEnKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcEnKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcEnKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // Inflated children are attached to this view, so the later init call can walk them for
        // keys.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_abc_en, this, true);
        ButterKnife.bind(this);
    }
}
