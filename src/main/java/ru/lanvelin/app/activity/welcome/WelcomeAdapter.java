/*
 * Maps each WelcomeModel to a page holder by its view type. The end page gets a reference to the
 * activity so its button can finish onboarding.
 */
package ru.lanvelin.app.activity.welcome;

import android.view.ViewGroup;

import ru.lanvelin.app.activity.welcome.screen.Screen01Holder;
import ru.lanvelin.app.activity.welcome.screen.Screen02Holder;
import ru.lanvelin.app.activity.welcome.screen.ScreenEndHolder;
import ru.lanvelin.app.activity.welcome.screen.ScreenStartHolder;
import ru.lanvelin.app.activity.welcome.screen.WelcomeModel;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class WelcomeAdapter extends RecyclerViewAdapter<RecyclerViewHolder, WelcomeModel> {

    final WelcomeActivity welcomeActivity;

    public WelcomeAdapter(WelcomeActivity welcomeActivity) {
        super();
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public RecyclerViewHolder getNewViewHolder(ViewGroup viewGroup, int viewType) {
        // Each case matches one IScreens constant; e.g. SCREEN_02 (2) yields a Screen02Holder.
        switch (viewType) {
            case WelcomeModel.IScreens.SCREEN_START:
                return new ScreenStartHolder(viewGroup);
            case WelcomeModel.IScreens.SCREEN_01:
                return new Screen01Holder(viewGroup);
            case WelcomeModel.IScreens.SCREEN_02:
                return new Screen02Holder(viewGroup);
            case WelcomeModel.IScreens.SCREEN_END:
                return new ScreenEndHolder(viewGroup, welcomeActivity);
            default:
                // Any other view type yields no holder, so models must carry one of the four
                // IScreens values.
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the model at that position, and this is what feeds
        // viewType into getNewViewHolder.
        return getItems().get(position).getViewType();
    }
}
