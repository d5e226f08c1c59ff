/*
 * Same permission overlay as its sibling, but built from the view_enable_keyboard layout.
 */
package ru.lanvelin.app.view.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class EnableKeyboardPermissionView extends KeyboardPermissionView {
    public EnableKeyboardPermissionView(Context context) {
        super(context);
    }

    public EnableKeyboardPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableKeyboardPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EnableKeyboardPermissionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Runs inside the superclass constructor. The layout must contain primary_button and
        // secondary_button, which the bind call connects to onPrimaryClick and onSecondaryClick.
        LayoutInflater.from(getContext()).inflate(R.layout.view_enable_keyboard, this);
        ButterKnife.bind(this);
    }
}
