/*
 * Horizontal tab strip built from its inflated children. After inflation, each AppTabItemView
 * child is recorded in order and wired to report clicks with its index. setActive then colors only
 * the tab at one index as active. Children of other types are skipped and take no index.
 */
package ru.lanvelin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppTabsLayoutView extends LinearLayout {

    public interface IListener {
        void onAppTabsLayoutItemClicked(AppTabItemView view, int position);
    }

    private final List<AppTabItemView> items = new ArrayList<>();

    private IListener mListener;

    public AppTabsLayoutView(Context context) {
        this(context, null);
    }

    public AppTabsLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppTabItemView) {
                AppTabItemView item = (AppTabItemView) getChildAt(i);
                // The position counts only tab children. With children [tab, divider, tab] the
                // tabs get 0 and 1, not 0 and 2, which is the index setActive expects.
                int position = items.size();
                items.add(item);
                item.setOnClickListener(v -> {
                    // The listener is read at click time, so setListener may be called before or
                    // after inflation.
                    if (mListener != null) {
                        mListener.onAppTabsLayoutItemClicked(item, position);
                    }
                });
            }
        }
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public void setActive(int position) {
        for (int i = 0; i < items.size(); i++) {
            // A position outside 0..size-1 leaves every tab inactive.
            items.get(i).setActive(i == position);
        }
    }
}
