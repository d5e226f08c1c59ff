/*
 * Dialog content view that extends KeyboardPermissionView but overrides init to inflate its own
 * layout and bind it through ButterKnife. The setters fill the title, message and button texts
 * from string resources. Each setter returns this, so the calls can be chained right after
 * construction.
 */
package ru.lanvelin.app.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.permission.KeyboardPermissionView;

public class DialogView extends KeyboardPermissionView {

    @BindView(R.id.title) TextView titleView;

    @BindView(R.id.message) TextView messageView;

    @BindView(R.id.primary_button) TextView primaryButton;

    @BindView(R.id.secondary_button) TextView secondaryButton;

    public DialogView(Context context) {
        super(context);
    }

    @Override
    protected void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog, this);
        // The setters read the @BindView fields, which stay null until this bind has run.
        ButterKnife.bind(this);
    }

    public DialogView setTitle(int res) {
        titleView.setText(res);
        return this;
    }

    public DialogView setMessage(int res) {
        messageView.setText(res);
        return this;
    }

    public DialogView setPrimaryButtonText(int res) {
        primaryButton.setText(res);
        return this;
    }

    public DialogView setSecondaryButtonText(int res) {
        secondaryButton.setText(res);
        return this;
    }
}
