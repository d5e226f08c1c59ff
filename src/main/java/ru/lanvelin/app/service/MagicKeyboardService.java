/*
 * Connects a MagicKeyboardView to the Android input method framework. onCreateInputView builds the
 * view and registers keyboardListener on it. onStartInputView passes each new editor session to
 * the view and arms one-shot upper case. Each key request then goes to one of two targets: while
 * the search bar input inside the keyboard holds focus, the edit goes straight into that EditText;
 * otherwise it goes through the current InputConnection to the app being typed into. Every handler
 * reads magicKeyboardView, which is null until the framework has called onCreateInputView.
 */
package ru.lanvelin.app.service;

import android.inputmethodservice.InputMethodService;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import ru.lanvelin.app.util.AppChars;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.KeyboardListener;
import ru.lanvelin.app.view.keyboard.MagicKeyboardView;
import ru.lanvelin.app.view.keyboard.key.BackspaceKeyView;
import ru.lanvelin.app.view.keyboard.key.IMEActionKeyView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import ru.lanvelin.app.view.keyboard.key.core.IStickyKey;
import ru.lanvelin.app.view.keyboard.searchbar.KeyboardSearchBarView;

/**
 * The input method: shows {@link MagicKeyboardView} and turns its key requests into edits of the focused field
 * (or of the keyboard's search bar input while it has focus).
 */
public class MagicKeyboardService extends InputMethodService
{

    public interface IListener
    {
    }


    /**
     * Set in onCreateInputView and read by every handler below, so it is null before the framework
     * has created the input view.
     */
    private MagicKeyboardView magicKeyboardView;


    //--------------------------------------------------------------------------------------------
    //
    //
    //  INPUT METHOD SERVICE
    //
    //
    //--------------------------------------------------------------------------------------------

    @Override
    public View onCreateInputView()
    {
        magicKeyboardView = new MagicKeyboardView(this);
        // The same listener object is registered on each view the framework asks for, so a
        // recreated view still edits through this service.
        magicKeyboardView.addListener(keyboardListener);
        return magicKeyboardView;
    }


    @Override
    public void onStartInputView(EditorInfo info, boolean restarting)
    {
        super.onStartInputView(info, restarting);

        Log.d("MagicKeyboardService onStartInputView() imeOptions = " + info.imeOptions);

        // Upper case is set after the view has taken the new EditorInfo, so it is the last state
        // applied for this session.
        magicKeyboardView.onStartInputView(info, restarting);

        // one-shot caps at the start of the input
        magicKeyboardView.setPrintKeysToUpperCase(IStickyKey.MODE_STICKY_ONE_SHOOT);
    }


    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  KEYBOARD LISTENER
    //
    //
    //--------------------------------------------------------------------------------------------

    private EditText getFocusedSearchInput()
    {
        // Returns the search bar's EditText only while it holds focus, otherwise null; each
        // handler below uses a non-null result to route the edit away from the InputConnection.
        KeyboardSearchBarView searchBarView = magicKeyboardView.getSearchBarView();
        return searchBarView.isInputHasFocus() ? searchBarView.getInputView() : null;
    }


    /**
     * Does the actual editing. Each key method calls super first, so whatever KeyboardListener
     * does for the key happens before the text changes.
     */
    private final MagicKeyboardListener keyboardListener = new MagicKeyboardListener()
    {

        @Override
        public void onPrintKeyRequest(PrintKeyView clickedView)
        {
            super.onPrintKeyRequest(clickedView);

            EditText searchInput = getFocusedSearchInput();
            // The search input wins over the host field: text typed while the bar is focused never
            // reaches the app's editor.
            if (searchInput != null)
            {
                searchInput.append(clickedView.getPrint());
                return;
            }

            // getCurrentInputConnection can be null when no editor is bound, and the key press is
            // then dropped.
            InputConnection ic = getCurrentInputConnection();
            if (ic != null)
            {
                // A newCursorPosition of 1 leaves the cursor right after the committed text.
                ic.commitText(clickedView.getPrint(), 1);
            }
        }


        @Override
        public void onBackspaceKeyRequest(BackspaceKeyView clickedView)
        {
            super.onBackspaceKeyRequest(clickedView);

            EditText searchInput = getFocusedSearchInput();
            if (searchInput != null)
            {
                Editable text = searchInput.getText();
                // On empty text nothing is deleted; codePointBefore at index 0 would throw.
                if (text.length() > 0)
                {
                    // Removes the last code point, not the last char. A styled letter stored as a
                    // surrogate pair gives a supplementary code point, charCount 2, and both chars
                    // go, so no lone surrogate is left; a plain 'a' gives charCount 1.
                    text.delete(text.length() - Character.charCount(Character.codePointBefore(text, text.length())), text.length());
                }
                return;
            }

            InputConnection ic = getCurrentInputConnection();
            if (ic != null)
            {
                // one character: the styled letters are surrogate pairs
                CharSequence before = ic.getTextBeforeCursor(2, 0);
                // Two chars are enough to hold one surrogate pair. Example: high plus low
                // surrogate gives the full code point, charCount 2, and two chars are deleted;
                // "ab" gives 'b', and one char is deleted. If nothing can be read (null or empty),
                // it falls back to 1.
                int length = before == null || before.length() == 0 ? 1 : Character.charCount(Character.codePointBefore(before, before.length()));
                ic.deleteSurroundingText(length, 0);
            }
        }


        @Override
        public void onImeActionKeyRequest(IMEActionKeyView clickedView)
        {
            super.onImeActionKeyRequest(clickedView);

            // In the search bar the action key starts a web search instead of acting on the host
            // field.
            if (getFocusedSearchInput() != null)
            {
                magicKeyboardView.doWebSearch();
                return;
            }

            InputConnection ic = getCurrentInputConnection();
            EditorInfo info = getCurrentInputEditorInfo();
            if (ic == null)
            {
                return;
            }

            // IME_MASK_ACTION keeps only the action bits of imeOptions, such as IME_ACTION_SEARCH,
            // and drops the flag bits.
            int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
            // A field that asks for no enter action, or that names no real action, gets a newline
            // typed. Any other field is sent its action, such as Go or Send.
            if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0
                    || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED)
            {
                ic.commitText(AppChars.NEW_LINE, 1);
            }
            else
            {
                ic.performEditorAction(action);
            }
        }

    };


    /**
     * Listens to the whole {@link MagicKeyboardView}: its keys and its search bar (the search bar handles itself)
     */
    private static class MagicKeyboardListener extends KeyboardListener implements MagicKeyboardView.IListener
    {

        /**
         * These three empty bodies satisfy MagicKeyboardView.IListener; override them in
         * keyboardListener to react to search bar events.
         */
        @Override
        public void onKeyboardSearchBarSwitchClick(KeyboardSearchBarView view)
        {
        }


        @Override
        public void onKeyboardSearchBarSearchClick(KeyboardSearchBarView view)
        {
        }


        @Override
        public void onKeyboardSearchBarInputFocusChange(KeyboardSearchBarView view)
        {
        }
    }

    //--------------------------------------------------------------------------------------------

}
