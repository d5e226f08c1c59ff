/*
 * Shows the middle-ages style of the English ABC keyboard, keeping the parent's key collection and
 * listener relaying and changing only the inflated layout resource.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class AbcEnMiddleAgesKeysLayout extends AbcEnKeysLayout {

    public AbcEnMiddleAgesKeysLayout(Context context) {
        super(context);
    }

    public AbcEnMiddleAgesKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcEnMiddleAgesKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcEnMiddleAgesKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // Replaces the parent's inflation, so only this resource is added; its views are attached
        // here so init can collect them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_abc_en_middle_ages, this, true);
        // Binding follows inflation so annotated views already exist when they are looked up.
        ButterKnife.bind(this);
    }
}
