/*
 * Updates the navigation screen's chrome when the pager settles on a page. The scroll overrides
 * only pass through to the base class.
 */
package ru.lanvelin.app.activity.navigation;

import androidx.viewpager2.widget.ViewPager2;

import ru.lanvelin.app.R;

public class ViewPagerCallback
    extends ViewPager2.OnPageChangeCallback {

    final NavigationActivity activity;

    public ViewPagerCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Hides the FAB first and shows it again only on page 0, so it stays hidden on settings.
        // An index other than 0 or 1 leaves the title as it was and the FAB hidden.
        activity.fab.hide();
        if (position == 0) {
            activity.getToolbarView().setTitle(activity.getString(R.string.my_keyboards));
            activity.fab.show();
        }
        else if (position == 1) {
            activity.getToolbarView().setTitle(activity.getString(R.string.settings));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }
}
