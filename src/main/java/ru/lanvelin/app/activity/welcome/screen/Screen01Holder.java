/*
 * Holds the second onboarding page by inflating activity_welcome_screen_01. onBind is empty, so
 * the page shows only the layout's fixed content whatever its position.
 */
package ru.lanvelin.app.activity.welcome.screen;

import android.view.ViewGroup;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class Screen01Holder extends RecyclerViewHolder {

    public Screen01Holder(ViewGroup parent) {
        super(parent, 0, R.layout.activity_welcome_screen_01);
    }

    @Override
    public void onBind(int position, Object item) {

    }
}
