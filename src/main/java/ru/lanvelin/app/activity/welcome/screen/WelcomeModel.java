/*
 * Carries one onboarding page's view type. IScreens numbers the pages 0 to 3, and the adapter
 * switches on these values.
 */
package ru.lanvelin.app.activity.welcome.screen;

public class WelcomeModel {

    public interface IScreens {
        int SCREEN_START = 0;
        int SCREEN_01 = 1;
        int SCREEN_02 = 2;
        int SCREEN_END = 3;
    }

    final int viewType;

    public WelcomeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
