/*
 * Page indicator made of small round dots. setDotsCount rebuilds the row with the given number of
 * 8dp dots and marks the first one. setActiveDotPosition recolors the dots so only the one at the
 * given index shows the accent color and is activated.
 */
package ru.lanvelin.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.AppUtil;

public class DotsIndicatorView extends LinearLayout {

    public DotsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotsCount(int count) {
        removeAllViews();
        int size = AppUtil.dp2px(getContext(), 8);
        for (int i = 0; i < count; i++) {
            LayoutParams lp = new LayoutParams(size, size);
            // Half-size margins on each side leave one dot width between neighbors: 4dp + 4dp for
            // an 8dp dot.
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), lp);
        }
        // With a count of 0 there are no children, and this call does nothing.
        setActiveDotPosition(0);
    }

    public void setActiveDotPosition(int position) {
        // A position out of range leaves every dot in the inactive color.
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.colorAccent : R.color.colorDisabledBottomNavButton));
            dot.setBackground(circle);
            dot.setActivated(i == position);
        }
    }
}
