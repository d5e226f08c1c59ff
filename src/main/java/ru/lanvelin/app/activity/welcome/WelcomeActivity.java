/*
 * Runs a four-page onboarding pager. When the end page's button is pressed, it marks onboarding
 * done in cached preferences and opens the navigation screen. The adapter keeps a reference to
 * this activity so the end page can call back here, while page changes update the dots and the
 * skip button.
 */
package ru.lanvelin.app.activity.welcome;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.BaseActivity;
import ru.lanvelin.app.activity.navigation.NavigationActivity;
import ru.lanvelin.app.activity.welcome.screen.WelcomeModel;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.view.DotsIndicatorView;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class WelcomeActivity extends BaseActivity implements RecyclerViewAdapter.IClickListener<WelcomeModel> {

    WelcomeAdapter adapter;

    @BindView(R.id.dots_indicator)
    DotsIndicatorView dotsIndicatorView;

    @BindView(R.id.pager)
    ViewPager2 pager;

    @BindView(R.id.skip_button)
    View skipButton;

    public static void start() {
        ActivityUtils.startActivity(WelcomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new WelcomeAdapter(this);
        adapter.setClickListener(this);

        pager.setAdapter(adapter);

        // The order of these adds sets the page order. The last one must be SCREEN_END, because
        // both the skip target and the skip-button hiding use getItemCount() - 1.
        adapter.add(new WelcomeModel(WelcomeModel.IScreens.SCREEN_START));
        adapter.add(new WelcomeModel(WelcomeModel.IScreens.SCREEN_01));
        adapter.add(new WelcomeModel(WelcomeModel.IScreens.SCREEN_02));
        adapter.add(new WelcomeModel(WelcomeModel.IScreens.SCREEN_END));

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                dotsIndicatorView.setActiveDotPosition(position);
                if (position == adapter.getItemCount() - 1) {
                    // On the last page the button hides after 125 ms; any other page shows it
                    // again at once, e.g. swiping back from position 3 to 2.
                    view.postDelayed(() -> skipButton.setVisibility(View.GONE), 125);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                }
            }
        });

        dotsIndicatorView.setDotsCount(adapter.getItemCount());
        // A limit equal to the item count keeps all four pages created instead of rebuilding them
        // on each swipe.
        pager.setOffscreenPageLimit(adapter.getItemCount());
    }

    @OnClick(R.id.skip_button)
    void onSkipClick() {
        pager.setCurrentItem(adapter.getItemCount() - 1, true);
    }

    public void onEndHolderPrimaryClick() {
        onIntroCompleted();
    }

    void onIntroCompleted() {
        Preferences.getFromCacheOrNew()
                .setWelcomeActivityEnded(true)
                .cache();
        ActivityUtils.finishActivity(this);
        NavigationActivity.start();
    }

    @Override
    public void onItemClick(WelcomeModel item) {
        // Advances one page with animation; the clicked item itself is not used.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome;
    }
}
