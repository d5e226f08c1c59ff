/*
 * Runs the main screen as a two-page ViewPager2, with the keyboards list at index 0 and settings
 * at index 1, driven by a bottom navigation bar and a floating action button. onCreate builds the
 * fragments list that NavigationAdapter reads by position, and registers a ViewPagerCallback that
 * retitles the toolbar and toggles the button on each page change. The keyboards fragment
 * reference arrives only through onFragmentCreatedView, so it stays null until that fragment's
 * view exists. On every onStart the activity checks whether this app's input method is enabled and
 * set as default, and shows an enable or activate prompt if it is not.
 */
package ru.lanvelin.app.activity.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.DraweredActivity;
import ru.lanvelin.app.activity.keyboard.KeyboardBuilderActivity;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.fragment.BaseFragment;
import ru.lanvelin.app.fragment.IFragmentViewCreatedListener;
import ru.lanvelin.app.fragment.keyboard.KeyboardsFragment;
import ru.lanvelin.app.fragment.settings.SettingsFragment;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.navigation.BottomNavigationButtonView;
import ru.lanvelin.app.view.navigation.BottomNavigationView;
import ru.lanvelin.app.view.permission.ActivateKeyboardPermissionView;
import ru.lanvelin.app.view.permission.EnableKeyboardPermissionView;
import ru.lanvelin.app.view.permission.KeyboardPermissionView;
import ru.lanvelin.app.view.permission.KeyboardPermissionViewListener;

public class NavigationActivity
    extends DraweredActivity
    implements KeyboardsFragment.IListener,
    BottomNavigationView.IListener,
    IFragmentViewCreatedListener<BaseFragment> {

    /**
     * Finishes any running instances of this screen before starting a new one, so an older copy is
     * not left below the new one.
     */
    public static void start() {
        finishAll();
        ActivityUtils.startActivity(NavigationActivity.class);
    }

    public static void finishAll() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof NavigationActivity) {
                // The false argument asks the library to finish without loading an exit animation.
                ActivityUtils.finishActivity(activity, false);
            }
        }
    }

    @BindView(R.id.view_pager) ViewPager2 viewPager;

    @BindView(R.id.fab) FloatingActionButton fab;

    @BindView(R.id.bottom_navigation) protected BottomNavigationView bottomNavigationView;

    /**
     * Page order is fixed by onCreate: index 0 is the keyboards page and index 1 is settings. The
     * button handler, the FAB handler and ViewPagerCallback all rely on these indices.
     */
    protected List<BaseFragment> fragments;

    /**
     * Null until onFragmentCreatedView reports the keyboards fragment, which can happen after the
     * first onStart.
     */
    protected KeyboardsFragment keyboardsFragment;

    protected NavigationAdapter adapter;

    protected ViewPagerCallback viewPagerCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must be filled before setAdapter, because the adapter reads its size and items
        // straight from this field.
        fragments = new ArrayList<>();
        fragments.add(KeyboardsFragment.newInstance());
        fragments.add(SettingsFragment.newInstance());
        adapter = new NavigationAdapter(this);
        viewPager.setAdapter(adapter);
        viewPagerCallback = new ViewPagerCallback(this);
        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        bottomNavigationView.setListener(this);
        bottomNavigationView.setViewPager(viewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped on the first start, when the fragment has not yet reported its view. Later
        // starts refresh the list so edits made in other screens show up.
        if (Objects.nonNull(keyboardsFragment)) {
            keyboardsFragment.refresh();
        }
        // ORs a match over every enabled input method, so any one entry from this package is
        // enough. An empty list leaves it false.
        boolean enabled = false;
        for (InputMethodInfo info : AppUtil.getEnabledInputMethodList()) {
            enabled |= info.getPackageName().equals(getPackageName());
        }
        // The setting holds the default input method as a "package/service" id. It may be null;
        // String.valueOf turns null into "null", which never matches the prefix below.
        String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The enable prompt takes priority. The activate prompt appears only when the method is
        // enabled but not default. For package p, a default of "p/Service" matches and shows
        // nothing, while "p.other/Service" does not match, because the prefix check includes the
        // slash.
        if (!enabled) {
            new EnableKeyboardPermissionView(this).addListener(new KeyboardPermissionViewListener() {
                @Override
                public void onPrimaryClick(KeyboardPermissionView sender) {
                    super.onPrimaryClick(sender);
                    // Its primary button opens the system screen for enabling input methods.
                    AppUtil.startInputMethodActivator();
                }
            }).show(getContentView());
        } else if (!String.valueOf(defaultInputMethod).startsWith(getPackageName() + "/")) {
            new ActivateKeyboardPermissionView(this).addListener(new KeyboardPermissionViewListener() {
                @Override
                public void onPrimaryClick(KeyboardPermissionView sender) {
                    super.onPrimaryClick(sender);
                    // Here the primary button opens the input method picker so the user can make
                    // this keyboard the default.
                    AppUtil.showInputMethodPicker();
                }
            }).show(getContentView());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void onFragmentCreatedView(BaseFragment fragment) {
        // Other fragment types are ignored; only the keyboards page needs a stored reference, for
        // refresh in onStart.
        if (fragment instanceof KeyboardsFragment) {
            keyboardsFragment = (KeyboardsFragment)fragment;
        }
    }

    @Override
    public void onBottomNavigationButtonClick(BottomNavigationButtonView btn) {
        // Each button type maps to the matching page index with a smooth scroll. Unknown types
        // fall through and change nothing.
        switch (btn.getType()) {
            case BottomNavigationButtonView.ITypes.MY_KEYBOARDS: {
                viewPager.setCurrentItem(0, true);
                break;
            }
            case BottomNavigationButtonView.ITypes.SETTINGS: {
                viewPager.setCurrentItem(1, true);
                break;
            }
        }
    }

    @Override
    public void onModelClick(KeyboardInfo model) {
        // Opens the builder for an existing keyboard, identified by the model's id.
        KeyboardBuilderActivity.startAnimatedInFromRight(KeyboardBuilderActivity.class, model.getId());
    }

    @OnClick(R.id.fab)
    void onFabClick() {
        // The FAB creates a new keyboard only from page 0. ViewPagerCallback also hides it on
        // every other page.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            KeyboardBuilderActivity.startAnimatedInFromRight(KeyboardBuilderActivity.class);
        }
    }
}
