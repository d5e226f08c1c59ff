/*
 * Serves FontManagementActivity's fragments list to ViewPager2 by position, and moves the pager
 * when a tab is tapped. Its constructor registers it as the tabs listener, so the activity's
 * tabsLayoutView must be bound before it is created. Syncing the tabs back when the page changes
 * is done in the activity's onPageSelected, not here.
 */
package ru.lanvelin.app.activity.settings.font;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ru.lanvelin.app.view.AppTabItemView;
import ru.lanvelin.app.view.AppTabsLayoutView;

public class FontManagementAdapter
    extends FragmentStateAdapter
    implements AppTabsLayoutView.IListener {

    final FontManagementActivity activity;

    public FontManagementAdapter(FontManagementActivity activity) {
        super(activity);
        this.activity = activity;
        activity.tabsLayoutView.setListener(this);
    }

    public Fragment createFragment(int position) {
        // Returns the instance prepared in the activity's onCreate; the position must be within
        // that list.
        return activity.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return activity.fragments.size();
    }

    @Override
    public void onAppTabsLayoutItemClicked(AppTabItemView view, int position) {
        // The smooth scroll fires the pager's page callback, which in turn marks the tab active
        // through the activity.
        activity.viewPager.setCurrentItem(position, true);
    }
}
