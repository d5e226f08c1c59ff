/*
 * Text tab label whose only state is its color: accent when active, the disabled bottom-nav color
 * when not. Every new instance starts inactive.
 */
package ru.lanvelin.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ru.lanvelin.app.R;

public class AppTabItemView extends AppCompatTextView {

    public AppTabItemView(Context context) {
        this(context, null);
    }

    public AppTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setActive(false);
    }

    public void setActive(boolean active) {
        setTextColor(ContextCompat.getColor(getContext(), active ? R.color.colorAccent : R.color.colorDisabledBottomNavButton));
    }
}
