/*
 * Shows the last onboarding page and forwards taps on its primary button to
 * WelcomeActivity.onEndHolderPrimaryClick, which completes onboarding. onBind is empty because the
 * page's content comes from its layout alone.
 */
package ru.lanvelin.app.activity.welcome.screen;

import android.view.ViewGroup;

import butterknife.OnClick;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.welcome.WelcomeActivity;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ScreenEndHolder extends RecyclerViewHolder {

    final WelcomeActivity welcomeActivity;

    public ScreenEndHolder(ViewGroup parent, WelcomeActivity welcomeActivity) {
        super(parent, 0, R.layout.activity_welcome_screen_end);
        this.welcomeActivity = welcomeActivity;
    }

    @OnClick(R.id.primary_button)
    void onPrimaryClick() {
        welcomeActivity.onEndHolderPrimaryClick();
    }

    @Override
    public void onBind(int position, Object item) {

    }
}
