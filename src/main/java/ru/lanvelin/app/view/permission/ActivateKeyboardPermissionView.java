/*
 * Permission panel variant that fills the shared fade-in, fade-out overlay with the
 * view_activate_keyboard layout.
 */
package ru.lanvelin.app.view.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;

public class ActivateKeyboardPermissionView extends KeyboardPermissionView {
    public ActivateKeyboardPermissionView(Context context) {
        super(context);
    }
    public ActivateKeyboardPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ActivateKeyboardPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ActivateKeyboardPermissionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Called from the superclass constructor. Inflating with this as root attaches the layout,
        // so ButterKnife.bind can then hook primary_button and secondary_button to the shared
        // click handlers.
        LayoutInflater.from(getContext()).inflate(R.layout.view_activate_keyboard, this);
        ButterKnife.bind(this);
    }
}
