/*
 * Shows the fat style of the English ABC keyboard, inheriting all key collection and event
 * relaying and differing only in the inflated layout resource.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class AbcEnFatKeysLayout extends AbcEnKeysLayout {

    public AbcEnFatKeysLayout(Context context) {
        super(context);
    }

    public AbcEnFatKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcEnFatKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcEnFatKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // Only this resource is inflated, since the parent's version is overridden; attaching to
        // this view lets init find the keys.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_abc_en_fat, this, true);
        // Binding must follow inflation so the annotated views can be found.
        ButterKnife.bind(this);
    }
}
