/*
 * Feeds the activity's fragments list to ViewPager2 by position, so page count and order follow
 * that list exactly. createFragment returns the instances already built in onCreate rather than
 * new ones, and the list must be filled before this adapter is set.
 */
package ru.lanvelin.app.activity.navigation;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class NavigationAdapter
    extends FragmentStateAdapter {

    final NavigationActivity activity;

    public NavigationAdapter(NavigationActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public Fragment createFragment(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return activity.fragments.size();
    }
}
