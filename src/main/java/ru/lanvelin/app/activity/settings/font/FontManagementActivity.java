/*
 * Manages keyboard ABC fonts on two pages: fonts in the current rotation at index 0 and available
 * fonts at index 1. The page is switched by tabs, the FAB or code. Fragment callbacks write to the
 * TableKeyboardAbcFont table and to the cached Preferences, then refresh whichever fragments have
 * reported their views. Those references stay null until onFragmentCreatedView runs, so each use
 * checks them first. The soft keyboard is hidden, and sometimes reopened, around font changes, and
 * the toolbar swaps its edit and delete buttons to follow the current page's edit mode.
 */
package ru.lanvelin.app.activity.settings.font;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.DraweredActivity;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.database.table.TableKeyboardAbcFont;
import ru.lanvelin.app.fragment.IFragmentViewCreatedListener;
import ru.lanvelin.app.fragment.settings.font.AbcFontsFragment;
import ru.lanvelin.app.fragment.settings.font.avaliable.AvailableAbcFontsFragment;
import ru.lanvelin.app.fragment.settings.font.current.CurrentAbcFontsFragment;
import ru.lanvelin.app.fragment.settings.font.current.ItemHolderEdit;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.AppTabsLayoutView;
import ru.lanvelin.app.view.AppToolbarView;
import ru.lanvelin.app.view.dialog.DialogView;
import ru.lanvelin.app.view.dialog.DialogViewListener;

public class FontManagementActivity
    extends DraweredActivity
    implements CurrentAbcFontsFragment.IListener,
    AvailableAbcFontsFragment.IListener,
    IFragmentViewCreatedListener<AbcFontsFragment> {

    public static void start() {
        ActivityUtils.startActivity(FontManagementActivity.class);
    }

    /**
     * Same as start, but with the slide-in-from-right transition.
     */
    public static void startAnimatedInFromRight() {
        startAnimatedInFromRight(FontManagementActivity.class);
    }

    @BindView(R.id.view_pager) ViewPager2 viewPager;

    @BindView(R.id.tabs_layout) AppTabsLayoutView tabsLayoutView;

    @BindView(R.id.fab) FloatingActionButton fab;

    /**
     * Index 0 holds current fonts and index 1 holds available fonts. onPageSelected, onFabClick
     * and onFontAddToRotationRequest all rely on this order.
     */
    protected List<AbcFontsFragment> fragments;

    /**
     * Set only by onFragmentCreatedView, so it is null until that page has created its view.
     */
    protected CurrentAbcFontsFragment currentAbcFontsFragment;

    protected AvailableAbcFontsFragment availableAbcFontsFragment;

    protected FontManagementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is filled before the adapter is built, and tabsLayoutView must already be bound
        // here, because the adapter constructor registers itself as the tabs listener.
        fragments = new ArrayList<>();
        fragments.add(CurrentAbcFontsFragment.newInstance());
        fragments.add(AvailableAbcFontsFragment.newInstance());
        adapter = new FontManagementAdapter(this);
        viewPager.setAdapter(adapter);
        // The callback is not stored; it just forwards each selection to onPageSelected.
        viewPager.registerOnPageChangeCallback(new ViewPagerCallback(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_font_managment;
    }

    @Override
    public void onFragmentCreatedView(AbcFontsFragment fragment) {
        if (fragment instanceof CurrentAbcFontsFragment) {
            currentAbcFontsFragment = (CurrentAbcFontsFragment)fragment;
        }
        else if (fragment instanceof AvailableAbcFontsFragment) {
            availableAbcFontsFragment = (AvailableAbcFontsFragment)fragment;
        }
    }

    @Override
    public void onFontDeleteRequest(KeyboardAbcFont font) {
        // After the row is deleted, the available list is refreshed, because it depends on the
        // table. If the deleted font's layout class is the one stored as current in preferences,
        // the soft keyboard is hidden.
        new TableKeyboardAbcFont().delete(font);
        if (Objects.nonNull(availableAbcFontsFragment)) {
            availableAbcFontsFragment.refresh();
        }
        String currentAbcKeyboardLayoutClassName =
            Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName();
        if (currentAbcKeyboardLayoutClassName.equals(font.getLayoutClassName())) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    public void onFontDeleteImpossible(KeyboardAbcFont font) {
        // Shown when a fragment reports that a font cannot be removed. It is a plain informational
        // dialog with an OK button and a close button.
        new DialogView(this)
            .setTitle(R.string.oops)
            .setMessage(R.string.system_font_remove_error_message)
            .setPrimaryButtonText(R.string.ok)
            .setSecondaryButtonText(R.string.close)
            .addListener(new DialogViewListener())
            .show(getContentView());
    }

    /**
     * Only hides the soft keyboard. This method stores nothing about the new order.
     */
    @Override
    public void onFontChangeOrderRequest(KeyboardAbcFont draggedFont, KeyboardAbcFont hoveredFont) {
        //hide ime if exists
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onFontStartDrag(ItemHolderEdit holder, KeyboardAbcFont font) {

    }

    /**
     * Saves the tapped font's layout class as current in the cached preferences, then refreshes
     * the soft input so it can pick up the change.
     */
    @Override
    public void onCurrentFontClick(KeyboardAbcFont font) {
        Preferences.getFromCacheOrNew().setCurrentAbcKeyboardLayoutClassName(font.getLayoutClassName()).cache();
        AppUtil.refreshSoftInput(this);
    }

    @Override
    public void onFontAddToRotationRequest(KeyboardAbcFont font) {
        // Inserts the font, jumps to the current page, and makes the font current. Both lists are
        // then refreshed, since it leaves one list and joins the other. Finally the keyboard is
        // hidden and reopened 250 ms later, so the reopen runs after the hide.
        new TableKeyboardAbcFont().insert(font);
        viewPager.setCurrentItem(0, true);
        Preferences.getFromCacheOrNew().setCurrentAbcKeyboardLayoutClassName(font.getLayoutClassName()).cache();
        if (Objects.nonNull(currentAbcFontsFragment)) {
            currentAbcFontsFragment.refresh();
        }
        if (Objects.nonNull(availableAbcFontsFragment)) {
            availableAbcFontsFragment.refresh();
        }
        KeyboardUtils.hideSoftInput(this);
        view.postDelayed(() -> KeyboardUtils.showSoftInput(this), 250L);
    }

    /**
     * Page 0 shows the FAB and the edit button. Any other page hides the FAB and the keyboard,
     * removes both toolbar buttons and leaves edit mode, so edit state does not carry over when
     * the current page is left.
     */
    void onPageSelected(int position) {
        tabsLayoutView.setActive(position);
        if (position == 0) {
            fab.show();
            getToolbarView().addEditButton();
        } else {
            fab.hide();
            KeyboardUtils.hideSoftInput(this);
            getToolbarView().removeEditButton();
            getToolbarView().removeDeleteButton();
            if (Objects.nonNull(currentAbcFontsFragment)) {
                currentAbcFontsFragment.switchToNormalMode();
            }
        }
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onAppToolbarEditClick(AppToolbarView view) {
        super.onAppToolbarEditClick(view);
        view.postDelayed(() -> {
            if (Objects.isNull(currentAbcFontsFragment)) {
                return;
            }
            currentAbcFontsFragment.switchToEditMode();
            getToolbarView().removeEditButton();
            getToolbarView().addDeleteButton();
        }, 125L);
    }

    @Override
    public void onAppToolbarDeleteClick(AppToolbarView view) {
        super.onAppToolbarDeleteClick(view);
        view.postDelayed(() -> {
            if (Objects.isNull(currentAbcFontsFragment)) {
                return;
            }
            currentAbcFontsFragment.performDeleteAction();
            getToolbarView().removeDeleteButton();
            getToolbarView().addEditButton();
            currentAbcFontsFragment.switchToNormalMode();
        }, 125L);
    }
}
