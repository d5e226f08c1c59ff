/*
 * Bottom navigation bar that inflates its button layout, finds every BottomNavigationButtonView in
 * the inflated tree and keeps them in a set. It becomes each button's listener and forwards clicks
 * to its own IListener. When attached to a ViewPager2, page selection highlights the button whose
 * type matches the page and dims all the others.
 */
package ru.lanvelin.app.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import ru.lanvelin.app.R;

public class BottomNavigationView extends FrameLayout implements BottomNavigationButtonView.IListener {
    /**
     * Filled during construction by collectViewsRecursivelyIn; as a HashSet, its iteration order
     * is not the layout order.
     */
    private final Collection<BottomNavigationButtonView> buttons;
    private IListener listener;

    public interface IListener extends BottomNavigationButtonView.IListener {}

    public BottomNavigationView setListener(IListener listener) {
        this.listener = listener;
        return this;
    }

    public void setViewPager(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages 0 and 1 map to MY_KEYBOARDS and SETTINGS, and any other position maps to
                // UNKNOWN. For example, position 2 dims every typed button and highlights any
                // button with no type attribute, whose type is -1.
                if (position == 0)
                    setButtonEnabled(BottomNavigationButtonView.ITypes.MY_KEYBOARDS);
                else if (position == 1)
                    setButtonEnabled(BottomNavigationButtonView.ITypes.SETTINGS);
                else
                    setButtonEnabled(BottomNavigationButtonView.ITypes.UNKNOWN);
            }
        });
    }

    private void setButtonEnabled(int types) {
        for (BottomNavigationButtonView button : buttons) {
            if (button.getType() == types)
                button.setEnabled(true);
            else
                button.setEnabled(false);
        }
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Created before init, because init's tree walk adds buttons to this set.
        buttons = new HashSet<>();
        init(attrs);
    }

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    protected void init(AttributeSet attrs) {
        // attachToRoot true makes the layout's views children of this FrameLayout before the walk
        // below runs.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_navigation, this, true);
        ButterKnife.bind(this);
        collectViewsRecursivelyIn(this);
    }

    @Override
    public void onBottomNavigationButtonClick(BottomNavigationButtonView sender) {
        if (listener != null)
            listener.onBottomNavigationButtonClick(sender);
    }

    /**
     * Depth-first walk that registers this view as the listener of each button found and adds the
     * button to the set. It returns only leaf views: view groups, buttons included, contribute
     * their descendants but not themselves.
     */
    private List<View> collectViewsRecursivelyIn(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> list = new ArrayList<>();
            list.add(v);
            return list;
        }
        ArrayList<View> list = new ArrayList<>();
        ViewGroup parent =(ViewGroup) v;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof BottomNavigationButtonView) {
                BottomNavigationButtonView button = (BottomNavigationButtonView) child;
                button.setListener(this);
                buttons.add(button);
            }
            list.addAll(collectViewsRecursivelyIn(child));
        }
        return list;
    }
}
