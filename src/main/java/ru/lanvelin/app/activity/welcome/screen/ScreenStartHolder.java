/*
 * Holds the first onboarding page using the activity_main layout. onBind does nothing, so the page
 * is the layout's fixed content.
 */
package ru.lanvelin.app.activity.welcome.screen;

import android.view.ViewGroup;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ScreenStartHolder extends RecyclerViewHolder {

    public ScreenStartHolder(ViewGroup parent) {
        super(parent, 0, R.layout.activity_main);
    }

    @Override
    public void onBind(int position, Object item) {

    }
}
