/*
 * Forwards each settled page selection to FontManagementActivity.onPageSelected, which updates the
 * tabs, FAB, toolbar and edit mode. The scroll overrides only call the base class.
 */
package ru.lanvelin.app.activity.settings.font;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerCallback
    extends ViewPager2.OnPageChangeCallback {

    final FontManagementActivity activity;

    public ViewPagerCallback(FontManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The base call runs first; the activity does all page-specific work.
        activity.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }
}
