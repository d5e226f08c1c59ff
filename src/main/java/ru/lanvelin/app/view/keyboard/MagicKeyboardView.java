/*
 * Hosts a vertical input panel with a search bar on top and a key grid below, plus a web view that
 * is built only when first needed and shown in place of the key grid. Events from the search bar
 * and the keyboard arrive through two internal listener objects. These update which panel is
 * visible and then pass the events on to every registered IListener. A web search takes the search
 * bar text, turns it into a URI through SearchSpoofingAssistant, and loads it in the web view,
 * switching the panel to web mode first.
 */
package ru.lanvelin.app.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.ButterKnife;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.keyboard.key.AllCapsKeyView;
import ru.lanvelin.app.view.keyboard.key.BackspaceKeyView;
import ru.lanvelin.app.view.keyboard.key.IMEActionKeyView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchAbcFontKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchLayoutKeyView;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;
import ru.lanvelin.app.view.keyboard.searchbar.KeyboardSearchBarListener;
import ru.lanvelin.app.view.keyboard.searchbar.KeyboardSearchBarView;
import ru.lanvelin.app.view.webview.SearchSpoofingAssistant;

public class MagicKeyboardView extends LinearLayout {
    ContextThemeWrapper contextThemeWrapper;

    KeyboardSearchBarView searchBarView;

    KeyboardWebView webView;

    KeyboardView keyboardView;


    /**
     * A concurrent queue lets listeners be added or removed while a dispatch loop iterates,
     * without ConcurrentModificationException; duplicate adds are kept, and removeListener drops
     * one occurrence.
     */
    private ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();

    SearchSpoofingAssistant searchSpoofingAssistant;


    /**
     * Reacts to search bar events by changing which panel is visible, and passes selected
     * notifications on to the external listeners.
     */
    private KeyboardSearchBarListener keyboardSearchBarListener = new KeyboardSearchBarListener() {

        @Override
        public void onKeyboardSearchBarSwitchClick(KeyboardSearchBarView view) {
            super.onKeyboardSearchBarSwitchClick(view);


            // Toggles between modes. The first switch click calls getWebView, which builds the web
            // view, so the keyboard is hidden and web mode is shown. When the web view is already
            // visible and the keyboard is not, the keyboard is brought back.
            if (MagicKeyboardView.this.getWebView().getVisibility() != VISIBLE) {
                MagicKeyboardView.this.showWebView();
            } else if (MagicKeyboardView.this.keyboardView.getVisibility() != VISIBLE) {
                MagicKeyboardView.this.showKeyboard();
            }
        }

        @Override
        public void onKeyboardSearchBarSearchClick(KeyboardSearchBarView view) {
            super.onKeyboardSearchBarSearchClick(view);


            MagicKeyboardView.this.doWebSearch();
        }

        @Override
        public void onKeyboardSearchBarInputFocusChange(KeyboardSearchBarView view) {
            super.onKeyboardSearchBarInputFocusChange(view);

            // Focusing the text input brings the keyboard back so the user can type a query;
            // losing focus changes nothing here.
            if (view.isInputHasFocus()) {
                MagicKeyboardView.this.showKeyboard();
            }
        }

        @Override
        protected void notifyKeyboardSearchBarSearchClick(KeyboardSearchBarView view) {
            super.notifyKeyboardSearchBarSearchClick(view);

            for (IListener listener : listeners) {
                listener.onKeyboardSearchBarSearchClick(view);
            }
        }

        // Lens-click notifications reach external listeners through
        // onKeyboardSearchBarSwitchClick.
        @Override
        protected void notifyKeyboardSearchBarLensClick(KeyboardSearchBarView view) {
            super.notifyKeyboardSearchBarLensClick(view);

            for (IListener listener : listeners) {
                listener.onKeyboardSearchBarSwitchClick(view);
            }
        }

        @Override
        protected void notifyKeyboardSearchBarInputFocusChange(KeyboardSearchBarView view) {
            super.notifyKeyboardSearchBarInputFocusChange(view);


            for (IListener listener : listeners) {
                listener.onKeyboardSearchBarInputFocusChange(view);
            }
        }
    };

    public void onStartInputView(EditorInfo info, boolean restarting) {
        keyboardView.onStartInputView(info, restarting);
    }


    /**
     * Combines the keyboard and search bar callbacks so that one object can observe every event
     * this view passes on.
     */
    public interface IListener extends KeyboardView.IListener,
            KeyboardSearchBarView.IListener {
    }

    /**
     * Passes each keyboard event to the external listeners after the base class has handled it.
     * Several events are renamed on the way; for example, print key clicks become
     * onPrintKeyRequest and enter key clicks become onImeActionKeyRequest.
     */
    private KeyboardListener keyboardListener = new KeyboardListener() {
        @Override
        protected void notifyKeyClick(KeyView view) {
            super.notifyKeyClick(view);
            for (IListener listener : listeners) {
                listener.onKeyClick(view);
            }
        }

        @Override
        protected void notifyPrintKeyClick(PrintKeyView view) {
            super.notifyPrintKeyClick(view);
            for (IListener listener : listeners) {
                listener.onPrintKeyRequest(view);
            }
        }

        @Override
        protected void notifyEnterKeyClick(IMEActionKeyView view) {
            super.notifyEnterKeyClick(view);
            for (IListener listener : listeners) {
                listener.onImeActionKeyRequest(view);
            }
        }

        @Override
        protected void notifyBackspaceKeyAction(BackspaceKeyView view) {
            super.notifyBackspaceKeyAction(view);
            for (IListener listener : listeners) {
                listener.onBackspaceKeyRequest(view);
            }
        }

        @Override
        protected void notifySwitchKeysLayoutRequest(SwitchLayoutKeyView view) {
            super.notifySwitchKeysLayoutRequest(view);
            for (IListener listener : listeners) {
                listener.onSwitchLayoutKeyRequest(view);
            }
        }

        @Override
        protected void notifyKeyDown(KeyView view) {
            super.notifyKeyDown(view);
            for (IListener listener : listeners) {
                listener.onKeyDown(view);
            }
        }

        @Override
        protected void notifyKeyUp(KeyView view) {
            super.notifyKeyUp(view);

            for (IListener listener : listeners) {
                listener.onKeyUp(view);
            }
        }

        @Override
        protected void notifyKeyDoubleTap(KeyView view) {
            super.notifyKeyDoubleTap(view);

            for (IListener listener : listeners) {
                listener.onKeyDoubleTap(view);
            }
        }

        @Override
        protected void notifyKeyLongPress(KeyView view) {
            super.notifyKeyLongPress(view);

            for (IListener listener : listeners) {
                listener.onKeyLongPress(view);
            }
        }

        @Override
        protected void notifySwitchAbcFontRequest(SwitchAbcFontKeyView view) {
            super.notifySwitchAbcFontRequest(view);

            for (IListener listener : listeners) {
                listener.onSwitchAbcFontKeyRequest(view);
            }
        }

        @Override
        protected void notifyAllCapsToggleRequest(AllCapsKeyView view) {
            super.notifyAllCapsToggleRequest(view);

            // Iterated as KeyboardView.IListener, which is enough because the all-caps callbacks
            // belong to that interface.
            for (KeyboardView.IListener listener : listeners) {
                listener.onAllCapsKeyToggleRequest(view);
            }
        }

        @Override
        protected void notifyAllCapsKeyRequest(AllCapsKeyView view) {
            super.notifyAllCapsKeyRequest(view);

            for (KeyboardView.IListener listener : listeners) {
                listener.onAllCapsKeyRequest(view);
            }
        }
    };

    public MagicKeyboardView(Context context) {
        this(context, null);
    }

    public MagicKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicKeyboardView(Context context, AttributeSet attrs,
                             int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public MagicKeyboardView(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Inflates the layout through a wrapper themed with AppTheme, then adds the children in order.
     * With vertical orientation the search bar sits above the keyboard, and the lazily built web
     * view is appended last, below both.
     */
    protected void init(AttributeSet attrs) {
        contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater.from(contextThemeWrapper).inflate(R.layout.view_keyboard_magic, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);

        // When no layout params are set yet, the view falls back to filling its parent in both
        // directions.
        LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();

        setLayoutParams(layoutParams == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) : layoutParams);

        searchSpoofingAssistant = new SearchSpoofingAssistant();

        initSearchBarView();
        initKeyboardView();

        // Listeners are attached after both child views exist. The showKeyboard call then sets the
        // starting mode, with the search icon on the switch button.
        searchBarView.addListener(keyboardSearchBarListener);
        keyboardView.addListener(keyboardListener);

        showKeyboard();
    }

    private void initSearchBarView() {
        searchBarView = new KeyboardSearchBarView(contextThemeWrapper);
        searchBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(searchBarView);
    }

    private void initKeyboardView() {
        keyboardView = new KeyboardView(contextThemeWrapper);
        keyboardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(keyboardView);
    }

    private void initWebView() {
        webView = new KeyboardWebView(contextThemeWrapper);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.setVisibility(GONE);
        addView(webView);
    }

    public void addListener(IListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IListener listener) {
        listeners.remove(listener);
    }

    public void showWebView() {
        searchBarView.setSwitchButtonIcon(R.drawable.ic_keyboard_white_24dp);
        keyboardView.setVisibility(GONE);
        getWebView().setVisibility(VISIBLE);
    }

    public void showKeyboard() {
        searchBarView.setSwitchButtonIcon(R.drawable.ic_search_white_24dp);
        // The web view may not exist yet, so showKeyboard never builds it just to hide it.
        if (webView != null) {
            webView.setVisibility(GONE);
        }
        keyboardView.setVisibility(VISIBLE);
    }

    /**
     * Clears input focus first, then calls showWebView, which builds the web view through
     * getWebView when it is missing. Because of this order, webView is non-null before its engine
     * is used.
     */
    public void loadUrl(String url) {
        searchBarView.clearInputFocus();
        showWebView();
        webView.getEngine().loadUrl(url);
    }

    /**
     * Writes the query into the search bar so that it shows what was searched. It then builds a
     * URI from the application id and the query and loads that URI.
     */
    public void doWebSearch(String query) {
        searchBarView.getInputView().setText(query);
        loadUrl(searchSpoofingAssistant.buildUri(AppUtil.APPLICATION_ID, query).toString());
    }

    /**
     * Searches for whatever text the search bar input currently holds.
     */
    public void doWebSearch() {
        doWebSearch(searchBarView.getInputValue());
    }

    public void destroy() {

    }

    /**
     * Passes the case type unchanged to the key grid.
     */
    public void setPrintKeysToUpperCase(int keysToUpperCaseType) {
        keyboardView.setPrintKeysToUpperCase(keysToUpperCaseType);
    }

    /**
     * Shows the keyboard before switching its layout, so the ABC layout becomes visible even when
     * the web view was showing.
     */
    public void switchToAbcKeyboard() {
        showKeyboard();
        keyboardView.switchKeyboardLayout(SwitchLayoutKeyView.ITypes.TYPE_LAYOUT_ABC);
    }

    /**
     * Each path here that shows or loads the web view goes through this method, so the web view is
     * built at most once, on first demand. It stays GONE until a caller shows it.
     */
    public KeyboardWebView getWebView() {
        // The web view is created lazily on first use
        if (webView == null) {
            initWebView();
        }

        return webView;
    }

    public KeyboardSearchBarView getSearchBarView() {
        return searchBarView;
    }
}
