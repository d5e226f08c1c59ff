/*
 * Shows the circled style of the English ABC keyboard, keeping every listener and relay of its
 * parent and changing only the inflated layout resource.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class AbcEnCircledKeysLayout extends AbcEnKeysLayout {

    public AbcEnCircledKeysLayout(Context context) {
        super(context);
    }

    public AbcEnCircledKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcEnCircledKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcEnCircledKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // Overriding replaces the parent's inflation, so only this resource is added; attaching to
        // this view is what makes the keys visible to init.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_abc_en_circled, this, true);
        // Binding runs after inflation so the child views already exist when annotated fields or
        // handlers are resolved.
        ButterKnife.bind(this);
    }
}
