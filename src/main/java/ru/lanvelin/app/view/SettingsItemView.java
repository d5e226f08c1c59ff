/*
 * Clickable settings row that forwards its own clicks to a single listener. The two-argument
 * constructor defaults to the platform textViewStyle, so rows get normal TextView styling.
 * isForFontManagement tells rows apart by view id, which lets one listener serve every row.
 */
package ru.lanvelin.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ru.lanvelin.app.R;

public class SettingsItemView extends AppCompatTextView {

    public interface IListener {
        void onSettingsItemViewClick(SettingsItemView view);
    }

    private IListener mListener;

    public SettingsItemView(Context context) {
        this(context, null);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SettingsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        setOnClickListener(v -> {
            if (mListener != null) {
                // Passes this so the listener can check which row was tapped, for example with
                // isForFontManagement.
                mListener.onSettingsItemViewClick(this);
            }
        });
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public boolean isForFontManagement() {
        return getId() == R.id.font_management_button;
    }
}
