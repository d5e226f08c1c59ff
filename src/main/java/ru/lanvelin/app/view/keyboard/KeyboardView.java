/*
 * Hosts the on-screen keyboard: a background image view sits under one visible keys layout, chosen
 * from ABC in a selectable font, dog and emoji. Each layout is created on first use, kept in
 * keysLayoutsCache, and later hidden rather than removed. Every layout reports to one private
 * KeyboardListener subclass, which reacts inside this view (switching layouts, cycling ABC fonts,
 * changing letter case, showing key popups) and forwards each event to the IListener objects added
 * through addListener. Letter case lives in the shared allCaps and shouldResetAllCaps flags and is
 * redrawn by performChangePrintKeysCase. Styling comes from the KeyboardInfo row whose id
 * Preferences holds, and it is reapplied after every layout switch.
 */
package ru.lanvelin.app.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.AllCapsKeyView;
import ru.lanvelin.app.view.keyboard.key.BackspaceKeyView;
import ru.lanvelin.app.view.keyboard.key.IMEActionKeyView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchAbcFontKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchLayoutKeyView;
import ru.lanvelin.app.view.keyboard.key.core.IStickyKey;
import ru.lanvelin.app.view.keyboard.key.core.KeyPopupView;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;
import ru.lanvelin.app.view.keyboard.layouts.BaseKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnCircledKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnElegantlyKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnFatKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnMiddleAgesKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnOutlinedKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcRuKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.dog.DogKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.emoji.EmojiKeysLayout;

/**
 * Construction already shows the ABC layout in one-shot caps, so init needs Preferences and the
 * ABC classes to be usable at that point.
 */
public class KeyboardView extends FrameLayout
{

    /**
     * Added at index 0 in init, so it draws behind every keys layout added later. It shows the
     * KeyboardInfo background color and an optional image.
     */
    private AppCompatImageView backgroundImageView;


    //--------------------------------------------------------------------------------------------
    //
    //
    //  FIELDS
    //
    //
    //--------------------------------------------------------------------------------------------

    private AbcKeysLayout abcKeysLayout;
    /**
     * Null until the first switch to the dog layout. After that it is reused.
     */
    private DogKeysLayout dogKeysLayout;
    /**
     * Null until the first switch to emoji. After that it is reused.
     */
    private EmojiKeysLayout emojiKeysLayout;

    /**
     * Holds every keys layout ever created, in creation order. A switch hides all of them and
     * shows one, so layouts keep their views and listener instead of being rebuilt. ABC layouts
     * are looked up here by class name, which gives one instance per font class.
     */
    private List<BaseKeysLayout> keysLayoutsCache = new ArrayList<>();

    /**
     * A concurrent queue lets listeners be added or removed while a notify loop is iterating,
     * without ConcurrentModificationException. Duplicates are allowed, so a listener added twice
     * receives each event twice.
     */
    private ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();

    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  CONSTRUCTOR
    //
    //
    //--------------------------------------------------------------------------------------------

    public KeyboardView(Context context)
    {
        this(context, null);
    }


    public KeyboardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }


    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // Every shorter constructor ends here, so init runs exactly once per instance. The
        // four-argument FrameLayout constructor needs API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  INIT
    //
    //
    //--------------------------------------------------------------------------------------------

    protected void init(AttributeSet attrs)
    {
        // INFLATE LAYOUT
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard, this, true);
        ButterKnife.bind(this);


        backgroundImageView = new AppCompatImageView(getContext());
        backgroundImageView.setLayoutParams(AppUtil.getNewLP_ViewGroup_MatchParent());
        // Index 0 puts the image first in the FrameLayout's drawing order. It lies under the
        // inflated content and under the keys layouts that addView appends later.
        addView(backgroundImageView, 0);

        // ABC layout, auto caps
        switchKeyboardLayout(SwitchLayoutKeyView.ITypes.TYPE_LAYOUT_ABC);
        // Must come after the switch, because performChangePrintKeysCase reads abcKeysLayout,
        // which is null until switchKeyboardToAbc sets it. One-shot mode makes only the first
        // typed letter upper case.
        setPrintKeysToUpperCase(IStickyKey.MODE_STICKY_ONE_SHOOT);
    }

    //--------------------------------------------------------------------------------------------



    //--------------------------------------------------------------------------------------------
    //
    //
    //  handle incoming start input event from IME service
    //
    //
    //--------------------------------------------------------------------------------------------

    public void onStartInputView(EditorInfo info, boolean restarting)
    {

        // Sets the action key icon on every cached layout, including hidden ones. Layouts created
        // after this call are not touched by it until the next input start.
        for (BaseKeysLayout layout : keysLayoutsCache)
        {

            for (KeyView key : layout.getKeys())
            {
                if (key instanceof IMEActionKeyView)
                {
                    // The mask keeps only the action bits. For example, IME_ACTION_SEARCH combined
                    // with IME_FLAG_NO_EXTRACT_UI leaves IME_ACTION_SEARCH, which selects the
                    // search icon. Go selects the arrow, and any other action, including none,
                    // selects the return icon.
                    if (EditorInfo.IME_ACTION_SEARCH == (info.imeOptions & EditorInfo.IME_MASK_ACTION))
                    {
                        key.setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_search_black_24dp));
                    }
                    else if (EditorInfo.IME_ACTION_GO == (info.imeOptions & EditorInfo.IME_MASK_ACTION))
                    {
                        key.setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_right_black_24dp));
                    }
                    else
                    {
                        // Return
                        key.setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_return_black_24dp));
                    }
                    // Only the first IME action key in each layout is changed. The break leaves
                    // the inner loop, and the outer loop moves on to the next layout.
                    break;
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  GETTERS
    //
    //
    //--------------------------------------------------------------------------------------------

    private ViewGroup getRootViewGroup()
    {
        // The cast relies on the top of the hierarchy being a ViewGroup. When this view has no
        // parent, getRootView returns the view itself, which is a FrameLayout.
        return (ViewGroup) getRootView();
    }

    //--------------------------------------------------------------------------------------------



    //--------------------------------------------------------------------------------------------
    //
    //
    //  SHOW KEYS POPUPS
    //
    //
    //--------------------------------------------------------------------------------------------


    protected void showKeyPopupView(KeyView anchorKey)
    {
        // A new KeyPopupView is created on every call and shown against the root view group rather
        // than against this keyboard.
        new KeyPopupView(getContext()).show(anchorKey, getRootViewGroup());
    }

    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  KEYS LISTENER
    //
    //
    //--------------------------------------------------------------------------------------------

    private KeyboardListener keysListener = new KeyboardListener()
    {

        // Each on-method below calls super first, and super runs the notify overrides further
        // down. Outside listeners therefore hear of each event before this view changes, and
        // dropping a super call would hide that event from them.
        @Override
        public void onKeyDown(KeyView clickedView)
        {
            super.onKeyDown(clickedView);

            // Also show popup on down if KeyView implements IPopupableKey
            if (clickedView instanceof KeyPopupView.IPopupableKey)
            {
                // The popup appears on press, and only for keys that implement IPopupableKey.
                showKeyPopupView(clickedView);
            }
        }

        @Override
        public void onPrintKeyRequest(PrintKeyView clickedView)
        {
            super.onPrintKeyRequest(clickedView);


            // DISHIFT after click if set
            if (allCaps && shouldResetAllCaps)
            {
                // One-shot caps drop to lower case after a printed character, but sticky caps
                // stay. Listeners have already seen the key while it was still upper case. Passing
                // null makes performChangePrintKeysCase find the shift key itself.
                allCaps = false;
                performChangePrintKeysCase(null);
            }
        }

        @Override
        public void onSwitchLayoutKeyRequest(SwitchLayoutKeyView clickedView)
        {
            super.onSwitchLayoutKeyRequest(clickedView);

            // The target layout comes from the key. An unknown type falls back to ABC inside
            // switchKeyboardLayout.
            switchKeyboardLayout(clickedView.getKeysLayoutType());
        }

        @Override
        public void onSwitchAbcFontKeyRequest(SwitchAbcFontKeyView clickedView)
        {
            super.onSwitchAbcFontKeyRequest(clickedView);

            performNextAbcFont();
        }

        @Override
        public void onAllCapsKeyRequest(AllCapsKeyView clickedView)
        {
            super.onAllCapsKeyRequest(clickedView);

            // A plain shift tap flips caps and always makes it one-shot. When caps is off the next
            // character becomes upper case; when caps is on, one-shot or sticky, the keys turn
            // lower case.
            allCaps = !allCaps;
            shouldResetAllCaps = true;

            // CHANGE CASES OF ALL KEYS
            performChangePrintKeysCase(clickedView);
        }

        @Override
        public void onAllCapsKeyToggleRequest(AllCapsKeyView clickedView)
        {
            super.onAllCapsKeyToggleRequest(clickedView);

            // The toggle forces sticky caps. onPrintKeyRequest skips the reset while
            // shouldResetAllCaps is false, so upper case lasts until a plain shift tap.
            allCaps = true;
            shouldResetAllCaps = false;

            // CHANGE CASES OF ALL KEYS
            performChangePrintKeysCase(clickedView);
        }


        //
        //
        //  NOTIFY
        //
        //


        @Override
        protected void notifyKeyClick(KeyView clickedView)
        {
            // The base hook is empty. Each notify override then delivers the event to every
            // registered IListener in the order they were added.
            super.notifyKeyClick(clickedView);
            for (IListener listener : listeners)
            {
                listener.onKeyClick(clickedView);
            }
        }


        @Override
        protected void notifyPrintKeyClick(PrintKeyView clickedView)
        {
            super.notifyPrintKeyClick(clickedView);
            for (IListener listener : listeners)
            {
                // Forwarded under the same callback name the layouts used, so an outside listener
                // sees onPrintKeyRequest before one-shot caps are reset.
                listener.onPrintKeyRequest(clickedView);
            }
        }


        @Override
        protected void notifyEnterKeyClick(IMEActionKeyView clickedView)
        {
            super.notifyEnterKeyClick(clickedView);
            for (IListener listener : listeners)
            {
                // The enter hook is forwarded back as onImeActionKeyRequest, the name the
                // IListener interface uses.
                listener.onImeActionKeyRequest(clickedView);
            }
        }


        @Override
        protected void notifyBackspaceKeyAction(BackspaceKeyView clickedView)
        {
            super.notifyBackspaceKeyAction(clickedView);
            for (IListener listener : listeners)
            {
                listener.onBackspaceKeyRequest(clickedView);
            }
        }


        @Override
        protected void notifySwitchKeysLayoutRequest(SwitchLayoutKeyView clickedView)
        {
            super.notifySwitchKeysLayoutRequest(clickedView);
            for (IListener listener : listeners)
            {
                listener.onSwitchLayoutKeyRequest(clickedView);
            }
        }


        @Override
        protected void notifyKeyDown(KeyView clickedView)
        {
            super.notifyKeyDown(clickedView);
            for (IListener listener : listeners)
            {
                listener.onKeyDown(clickedView);
            }
        }


        @Override
        protected void notifyKeyUp(KeyView clickedView)
        {
            super.notifyKeyUp(clickedView);
            for (IListener listener : listeners)
            {
                listener.onKeyUp(clickedView);
            }
        }


        @Override
        protected void notifyKeyDoubleTap(KeyView clickedView)
        {
            super.notifyKeyDoubleTap(clickedView);
            for (IListener listener : listeners)
            {
                listener.onKeyDoubleTap(clickedView);
            }
        }


        @Override
        protected void notifyKeyLongPress(KeyView clickedView)
        {
            super.notifyKeyLongPress(clickedView);
            for (IListener listener : listeners)
            {
                listener.onKeyLongPress(clickedView);
            }
        }


        @Override
        protected void notifySwitchAbcFontRequest(SwitchAbcFontKeyView clickedView)
        {
            super.notifySwitchAbcFontRequest(clickedView);
            for (IListener listener : listeners)
            {
                listener.onSwitchAbcFontKeyRequest(clickedView);
            }
        }


        @Override
        protected void notifyAllCapsToggleRequest(AllCapsKeyView clickedView)
        {
            super.notifyAllCapsToggleRequest(clickedView);
            for (IListener listener : listeners)
            {
                listener.onAllCapsKeyToggleRequest(clickedView);
            }
        }


        @Override
        protected void notifyAllCapsKeyRequest(AllCapsKeyView clickedView)
        {
            super.notifyAllCapsKeyRequest(clickedView);
            for (IListener listener : listeners)
            {
                listener.onAllCapsKeyRequest(clickedView);
            }
        }

    };


    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  IListener
    //
    //
    //--------------------------------------------------------------------------------------------

    public interface IListener extends AbcKeysLayout.IListener, DogKeysLayout.IListener, EmojiKeysLayout.IListener
    {

    }
    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  ADD/REMOVE LISTENER
    //
    //
    //--------------------------------------------------------------------------------------------

    public void addListener(IListener listener)
    {
        listeners.add(listener);
    }


    public void removeListener(IListener listener)
    {
        // Removes one matching occurrence, compared with equals. Removing a listener that was
        // never added does nothing.
        listeners.remove(listener);
    }

    //--------------------------------------------------------------------------------------------




    //--------------------------------------------------------------------------------------------
    //
    //
    //  KEYBOARD LAYOUTS
    //
    //
    //--------------------------------------------------------------------------------------------


    /**
     * Switch to certain layout by layout type constant
     * @param layoutType int
     */
    public void switchKeyboardLayout(int layoutType)
    {
        // Each branch hides the other layouts and shows one. Styling is applied afterwards because
        // applyCurrentKeyboardInfo styles only the visible layout, so a layout is styled when it
        // is shown.
        switch (layoutType)
        {
            case SwitchLayoutKeyView.ITypes.TYPE_LAYOUT_ABC:
                switchKeyboardToAbc();
                break;


            case SwitchLayoutKeyView.ITypes.TYPE_LAYOUT_DOG:
                switchKeyboardToDog();
                break;


            case SwitchLayoutKeyView.ITypes.TYPE_LAYOUT_EMOJI:
                switchKeyboardToEmoji();
                break;

            // Any value not listed above, for example an unknown type carried by a key, shows ABC.
            default:
                // switch to ABC
                switchKeyboardToAbc();
        }

        // Apply last used keyboard info (keys styles and shapes)
        applyCurrentKeyboardInfo();
    }


    public void applyCurrentKeyboardInfo()
    {
        // Returns at once in the layout editor preview, so the preview never reads Preferences or
        // the table.
        if (isInEditMode()) return;

        List<KeyView> keys = new ArrayList<>();

        // Only ABC or dog keys are styled. When emoji is visible the list stays empty, and the
        // early return below also leaves the background unchanged.
        if (abcKeysLayout != null && abcKeysLayout.getVisibility() == VISIBLE)
        {
            // ABC keyboard is shown
            keys = abcKeysLayout.getKeys();
        }
        else if (dogKeysLayout != null && dogKeysLayout.getVisibility() == VISIBLE)
        {
            // DOG keyboard is shown
            keys = dogKeysLayout.getKeys();
        }

        // An empty list means no styleable layout is visible, so the row is not loaded.
        if (!(keys.size() > 0)) return;

        int currentKeyboardInfoId = Preferences.getFromCacheOrNew().getCurrentKeyboardInfoId();
        // The row is loaded from the table on every call, using the id stored in Preferences.
        KeyboardInfo keyboardInfo = new TableKeyboardInfo().select(currentKeyboardInfoId);

        // Background color
        MaterialColor backgroundColor = keyboardInfo.getBackgroundColor();

        String imagePath = keyboardInfo.getBackgroundImagePath();


        // Set as the view's background, so the color stays visible when no image is set and around
        // any image.
        backgroundImageView.setBackgroundColor(backgroundColor.getHexColor());
        if (!StringUtils.isEmpty(imagePath))
        {
            // fit() needs the view's measured size, and Picasso defers the load until it has one.
            // The same load is issued again two turns of the main message queue later. A new load
            // into the same ImageView replaces a pending one for that target.
            Picasso.get().load(imagePath).fit().centerCrop().into(backgroundImageView);
            post(() ->
                 post(() ->
                      Picasso.get().load(imagePath).fit().centerCrop().into(backgroundImageView)));
        }
        else
        {
            // Clears any earlier image so the plain color shows.
            backgroundImageView.setImageBitmap(null);
        }

        for (KeyView key : keys)
        {
            // Each visible key styles itself from the same KeyboardInfo instance.
            key.applyKeyboardInfo(keyboardInfo);
        }
    }

    //--------------------------------------------------------------------------------------------


    public void performNextAbcFont()
    {
        Preferences preferences = Preferences.getFromCacheOrNew();
        List<String> fontsClassNames = KeyboardAbcFont.getAllCurrentLayoutClassNames();
        // The next font comes from the list and the stored class name. When getNext returns null,
        // the first font in the list is used instead.
        String nextLayoutClassName = (String) AppUtil.getNext(fontsClassNames, preferences.getCurrentAbcKeyboardLayoutClassName());

        if (nextLayoutClassName == null)
        {
            Log.d("KeyboardView performNextAbcFont() nextType == null, get first");

            // An empty font list makes get(0) throw IndexOutOfBoundsException.
            nextLayoutClassName = fontsClassNames.get(0);
        }

        // Save in cache
        preferences.setCurrentAbcKeyboardLayoutClassName(nextLayoutClassName).cache();

        // Apply abc layout font
        switchKeyboardLayout(SwitchLayoutKeyView.ITypes.TYPE_LAYOUT_ABC);

        // Default upper case
        setPrintKeysToUpperCase(IStickyKey.MODE_STICKY_ONE_SHOOT);
    }

    //--------------------------------------------------------------------------------------------



    //
    //
    //  UPPER CASE
    //
    //


    private boolean allCaps = true;
    /**
     * While allCaps is true, this flag picks one-shot (true: reset after the next printed key) or
     * sticky (false). While allCaps is false, nothing reads it until caps turns on again.
     */
    private boolean shouldResetAllCaps = true;


    /**
     * @param keyboardLetterCase {@link IStickyKey#MODE_STICKY_ONE_SHOOT} - caps reset after the next printed key,
     *                           {@link IStickyKey#MODE_STICKY_TOGGLE} - sticky caps
     */
    public void setPrintKeysToUpperCase(int keyboardLetterCase)
    {
        // Always turns caps on. A mode other than the two constants leaves shouldResetAllCaps as
        // it was.
        allCaps = true;

        if (keyboardLetterCase == IStickyKey.MODE_STICKY_ONE_SHOOT)
        {
            shouldResetAllCaps = true;
        }
        else if (keyboardLetterCase == IStickyKey.MODE_STICKY_TOGGLE)
        {
            shouldResetAllCaps = false;
        }

        // Passing null makes the shift key be looked up in the current ABC layout.
        performChangePrintKeysCase(null);
    }




    // SWITCH TO DOG KEYBOARD

    //----------------------------------------------------------------------------------------------


    protected void switchKeyboardToDog()
    {

        // HIDE all kbd layouts
        for (BaseKeysLayout keysLayout : keysLayoutsCache)
        {
            // Hiding every cached layout first means only one is ever visible after the switch.
            keysLayout.setVisibility(GONE);
        }

        // The layout is built on the first switch and reused from then on.
        if (dogKeysLayout == null)
        {
            initDogKeyboard();
        }

        // SHOW DOG KBD
        dogKeysLayout.setVisibility(VISIBLE);
    }

    //----------------------------------------------------------------------------------------------


    private void initDogKeyboard()
    {
        // INIT
        dogKeysLayout = new DogKeysLayout(getContext());

        // LISTEN KEYS
        dogKeysLayout.addListener(keysListener);

        // Added hidden, and the caller shows it. It is put in the cache so later switches can hide
        // it again.
        dogKeysLayout.setVisibility(GONE);
        addView(dogKeysLayout);
        keysLayoutsCache.add(dogKeysLayout);
    }

    //----------------------------------------------------------------------------------------------



    //
    //
    //  SWITCH TO EMOJI KEYBOARD
    //
    //
    //----------------------------------------------------------------------------------------------

    protected void switchKeyboardToEmoji()
    {

        // HIDE all kbd layouts
        for (BaseKeysLayout keysLayout : keysLayoutsCache)
        {
            keysLayout.setVisibility(GONE);
        }

        if (emojiKeysLayout == null)
        {
            initEmojiKeyboard();
        }

        // Emoji keys get no KeyboardInfo styling, because applyCurrentKeyboardInfo returns early
        // when only this layout is visible.
        emojiKeysLayout.setVisibility(VISIBLE);
    }

    //----------------------------------------------------------------------------------------------


    private void initEmojiKeyboard()
    {
        // INIT
        emojiKeysLayout = new EmojiKeysLayout(getContext());

        // LISTEN KEYS
        emojiKeysLayout.addListener(keysListener);

        emojiKeysLayout.setVisibility(GONE);
        addView(emojiKeysLayout);
        keysLayoutsCache.add(emojiKeysLayout);
    }

    //----------------------------------------------------------------------------------------------



    //
    //
    //  SWITCH KEYBOARD TO ABC
    //
    //
    //----------------------------------------------------------------------------------------------






    private boolean isKeysLayoutPresentInCache(String className)
    {
        for (BaseKeysLayout keysLayout : keysLayoutsCache)
        {
            // Compares fully qualified class names, the same form Preferences stores for the
            // current ABC font, so each font class has its own cached entry.
            if (keysLayout.getClass().getName().equals(className))
            {
                return true;
            }
        }

        return false;
    }


    protected void switchKeyboardToAbc()
    {
        // The editor preview ignores the stored font and uses the plain English layout. This
        // branch also does not hide other layouts.
        if (isInEditMode())
        {
            if (!isKeysLayoutPresentInCache(AbcEnKeysLayout.class.getName()))
            {
                initAbcKeyboard(AbcEnKeysLayout.class.getName());
            }

            for (BaseKeysLayout keysLayout : keysLayoutsCache)
            {
                if (keysLayout.getClass().getName().equals(AbcEnKeysLayout.class.getName()))
                {
                    abcKeysLayout = (AbcKeysLayout) keysLayout;
                    break;
                }
            }
        }
        else
        {
            Preferences preferences = Preferences.getFromCacheOrNew();

            // HIDE all kbd layouts
            for (BaseKeysLayout keysLayout : keysLayoutsCache)
            {
                keysLayout.setVisibility(GONE);
            }

            // abcKeysLayout may be not implemented yet, so we init new one

            if (!isKeysLayoutPresentInCache(preferences.getCurrentAbcKeyboardLayoutClassName()))
            {
                // initAbcKeyboard also assigns abcKeysLayout, so the new instance is current even
                // before the loop below runs.
                initAbcKeyboard(preferences.getCurrentAbcKeyboardLayoutClassName());
            }

            // get current view
            for (BaseKeysLayout keysLayout : keysLayoutsCache)
            {
                // When nothing matches, abcKeysLayout keeps the instance just created. This
                // happens, for example, when an unknown stored name was built as AbcEnKeysLayout.
                if (keysLayout.getClass().getName().equals(preferences.getCurrentAbcKeyboardLayoutClassName()))
                {
                    abcKeysLayout = (AbcKeysLayout) keysLayout;
                    break;
                }
            }
        }


        // The other ABC layouts were hidden above, so this font is the only one on screen.
        abcKeysLayout.setVisibility(VISIBLE);
        Log.d("KeyboardView switchKeyboardToAbc() " + abcKeysLayout.getClass().getSimpleName());
    }

    //----------------------------------------------------------------------------------------------


    private void initAbcKeyboard(String className)
    {
        // Matches the stored name by exact fully qualified class name. Any other value builds
        // AbcEnKeysLayout. className must be non-null, because equals is called on it.
        if (className.equals(AbcEnFatKeysLayout.class.getName()))
        {
            abcKeysLayout = new AbcEnFatKeysLayout(getContext());
        }
        else if (className.equals(AbcEnCircledKeysLayout.class.getName()))
        {
            abcKeysLayout = new AbcEnCircledKeysLayout(getContext());
        }
        else if (className.equals(AbcEnOutlinedKeysLayout.class.getName()))
        {
            abcKeysLayout = new AbcEnOutlinedKeysLayout(getContext());
        }
        else if (className.equals(AbcRuKeysLayout.class.getName()))
        {
            abcKeysLayout = new AbcRuKeysLayout(getContext());
        }
        else if (className.equals(AbcEnMiddleAgesKeysLayout.class.getName()))
        {
            abcKeysLayout = new AbcEnMiddleAgesKeysLayout(getContext());
        }
        else if (className.equals(AbcEnElegantlyKeysLayout.class.getName()))
        {
            abcKeysLayout = new AbcEnElegantlyKeysLayout(getContext());
        }
        else
        {
            abcKeysLayout = new AbcEnKeysLayout(getContext());
        }

        // LISTEN KEYS
        abcKeysLayout.addListener(keysListener);

        // Added hidden, like the other layouts. switchKeyboardToAbc then makes it visible.
        abcKeysLayout.setVisibility(GONE);
        addView(abcKeysLayout);
        keysLayoutsCache.add(abcKeysLayout);
    }

    //----------------------------------------------------------------------------------------------






    //----------------------------------------------------------------------------------------------


    protected void performChangePrintKeysCase(AllCapsKeyView allCapsKey)
    {
        // Only the current ABC layout changes case. Cached layouts for other fonts keep their old
        // case until they become current and this method runs again.
        for (KeyView key : abcKeysLayout.getKeys())
        {
            // When no shift key was passed in, the first AllCapsKeyView found in the layout is
            // used. A key that was passed in is kept.
            if (key instanceof AllCapsKeyView && allCapsKey == null)
            {
                allCapsKey = (AllCapsKeyView) key;
            }
            else if (key instanceof PrintKeyView)
            {
                if (allCaps)
                {
                    ((PrintKeyView) key).toUpperCase();
                }
                else
                {

                    ((PrintKeyView) key).toLowerCase();
                }
            }
        }

        // The icon shows one of three states: sticky caps, one-shot caps or lower case. allCapsKey
        // must be non-null here, so when called with null the layout needs an AllCapsKeyView.
        if (allCaps && !shouldResetAllCaps)
        {
            allCapsKey.setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_shift_sticky_black_24dp));
        }
        else if (allCaps)
        {
            allCapsKey.setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_shift_oneshoot_black_24dp));
        }
        else
        {
            allCapsKey.setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_shift_black_24dp));
        }
    }

    //----------------------------------------------------------------------------------------------

}
