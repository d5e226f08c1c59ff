/*
 * Russian ABC keyboard built on the English layout class, so it shares its type and full listener
 * chain; only the inflated layout resource differs.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class AbcRuKeysLayout extends AbcEnKeysLayout {

    public AbcRuKeysLayout(Context context) {
        super(context);
    }

    public AbcRuKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcRuKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcRuKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // Overriding replaces the English inflation, so only the Russian resource is added; its
        // views are attached here for init to collect.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_abc_ru, this, true);
        // Binding follows inflation so annotated views exist when they are resolved.
        ButterKnife.bind(this);
    }
}
