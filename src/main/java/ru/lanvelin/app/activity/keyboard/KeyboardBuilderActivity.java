/*
 * Edits the look of one KeyboardInfo with a live preview. onCreate loads the record by the id
 * extra, makes it the current keyboard in Preferences and builds three pages (colours, themes,
 * commands) driven by the tab strip. Each pick callback from a page changes a field of
 * keyboardInfo, and cacheAndPreview then stores it and redraws the preview. The commands page only
 * opens an information dialog.
 */
package ru.lanvelin.app.activity.keyboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.DraweredActivity;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.fragment.keyboard.builder.KeyboardBuilderFragment;
import ru.lanvelin.app.fragment.keyboard.builder.color.KeyboardColorPickerFragment;
import ru.lanvelin.app.fragment.keyboard.builder.command.KeyboardCommandsFragment;
import ru.lanvelin.app.fragment.keyboard.builder.theme.ImageModel;
import ru.lanvelin.app.fragment.keyboard.builder.theme.KeyboardThemesFragment;
import ru.lanvelin.app.view.AppTabItemView;
import ru.lanvelin.app.view.AppTabsLayoutView;
import ru.lanvelin.app.view.dialog.DialogView;
import ru.lanvelin.app.view.dialog.DialogViewListener;
import ru.lanvelin.app.view.keyboard.KeyboardView;

public class KeyboardBuilderActivity
    extends DraweredActivity
    implements KeyboardColorPickerFragment.IListener,
    KeyboardThemesFragment.IListener,
    KeyboardCommandsFragment.IListener,
    AppTabsLayoutView.IListener {

    @BindView(R.id.preview) KeyboardView keyboardView;

    @BindView(R.id.tabs_layout) AppTabsLayoutView tabsLayoutView;

    @BindView(R.id.view_pager) ViewPager2 viewPager;

    /**
     * The single record that every pick callback mutates; it is set in onCreate before any page
     * can call back.
     */
    protected KeyboardInfo keyboardInfo;

    /**
     * Templates only: the pager adapter copies their class and arguments, and each template's
     * index is both its page position and its tab position.
     */
    protected List<KeyboardBuilderFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TableKeyboardInfo table = new TableKeyboardInfo();
        int keyboardInfoId = getIntent().getIntExtra(EXTRA_ID, 0);
        // An id of 0, which is also the default when no extra is given, means no keyboard was
        // chosen. A KeyboardInfo built from the last row is cached, and the last row is then read
        // again to take its id.
        if (keyboardInfoId == 0) {
            new KeyboardInfo(table.selectLastInList()).cache();
            keyboardInfoId = table.selectLastInList().getId();
            // Writes the id back so that later getIntent() reads in this activity see it instead
            // of 0.
            getIntent().putExtra(EXTRA_ID, keyboardInfoId);
        }
        keyboardInfo = table.select(keyboardInfoId);
        // The preference is updated before the preview applies the current keyboard info.
        Preferences.getFromCacheOrNew().setCurrentKeyboardInfo(keyboardInfo).cache();
        keyboardView.applyCurrentKeyboardInfo();
        getToolbarView().setTitle(keyboardInfo.getName());

        fragments = new ArrayList<>();
        fragments.add(KeyboardColorPickerFragment.newInstance(keyboardInfoId));
        fragments.add(KeyboardThemesFragment.newInstance(keyboardInfoId));
        fragments.add(KeyboardCommandsFragment.newInstance(keyboardInfoId));
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // a new fragment each time, as the pager asks: it may drop a page's fragment and ask for it again
                Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragments.get(position).getClass().getName());
                // The new fragment shares the template's arguments Bundle, so it receives the same
                // keyboard id.
                fragment.setArguments(fragments.get(position).getArguments());
                return fragment;
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // the colour rows and the seek bar scroll sideways themselves: the tabs move between the pages
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabsLayoutView.setActive(position);
            }
        });
        tabsLayoutView.setListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_keyboard_builder;
    }

    @Override
    public void onAppTabsLayoutItemClicked(AppTabItemView view, int position) {
        // Scrolls smoothly to the tapped page; onPageSelected then marks the tab active.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onBackgroundColorPicked(KeyboardColorPickerFragment fragment, MaterialColor item) {
        keyboardInfo.setBackgroundColor(item);
        cacheAndPreview();
    }

    @Override
    public void onBackgroundButtonsColorPicked(KeyboardColorPickerFragment fragment, MaterialColor item) {
        keyboardInfo.setBackgroundButtonsColor(item);
        cacheAndPreview();
    }

    @Override
    public void onCharactersColorPicked(KeyboardColorPickerFragment fragment, MaterialColor item) {
        keyboardInfo.setCharactersColor(item);
        cacheAndPreview();
    }

    @Override
    public void onIconsColorPicked(KeyboardColorPickerFragment fragment, MaterialColor item) {
        keyboardInfo.setIconsColor(item);
        cacheAndPreview();
    }

    @Override
    public void onBackgroundImagePicked(KeyboardThemesFragment fragment, ImageModel model) {
        // Only the image path is kept from the chosen model.
        keyboardInfo.setBackgroundImagePath(model.getImagePath());
        cacheAndPreview();
    }

    @Override
    public void onBackgroundButtonsOpacityPicked(KeyboardThemesFragment fragment, int value) {
        keyboardInfo.setBackgroundButtonsOpacity(value);
        cacheAndPreview();
    }

    @Override
    public void onSettingsEmojiAndWordsClick(KeyboardCommandsFragment fragment) {
        showCommandDialog(R.string.emoji_and_words);
    }

    @Override
    public void onSettingsHotkeysClick(KeyboardCommandsFragment fragment) {
        showCommandDialog(R.string.hotkeys);
    }

    /**
     * Every edit goes through here: the record is cached first, then the preview is refreshed.
     */
    protected void cacheAndPreview() {
        keyboardInfo.cache();
        keyboardView.applyCurrentKeyboardInfo();
    }

    /**
     * Both command entries show the same message and differ only in the title; the dialog is
     * attached to the content view.
     */
    protected void showCommandDialog(int titleRes) {
        new DialogView(this)
            .setTitle(titleRes)
            .setMessage(R.string.builder_command_message)
            .setPrimaryButtonText(R.string.ok)
            .setSecondaryButtonText(R.string.close)
            .addListener(new DialogViewListener())
            .show(getContentView());
    }
}
