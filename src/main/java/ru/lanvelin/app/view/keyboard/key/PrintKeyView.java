/*
 * Character key. init reads the printed text, an optional uppercase variant, popup text and popup
 * mode from XML attributes, and turns missing strings into "". toUpperCase and toLowerCase switch
 * print, label and popup text between cases, using the uppercase variant when one is given and
 * plain case conversion otherwise. The popup mode decides whether a popup is shown and what text
 * it gets. A press sends onPrintKeyRequest.
 */
package ru.lanvelin.app.view.keyboard.key;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.blankj.utilcode.util.StringUtils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.core.KeyPopupView;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * View for printable key
 */
public class PrintKeyView extends KeyView implements KeyPopupView.IPopupableKey {

    private String print;
    /**
     * Copy of print taken once in init, used by toLowerCase to restore the original text when an
     * uppercase variant exists.
     */
    private String printLowerCase;
    private String printUpperCase;
    private String popupRaw;
    private int popupMode;

    public PrintKeyView(Context context) {

        super(context);
    }

    public PrintKeyView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public PrintKeyView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {

        super.init(attrs);

        // With no attrs, as when the key is built in code, the strings stay null until the checks
        // below turn them into "".
        if (attrs != null) {

            /* obtain our custom attributes */
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PrintKeyView);
            print = ta.getString(R.styleable.PrintKeyView_print);
            printUpperCase = ta.getString(R.styleable.PrintKeyView_printUpperCase); // may be null
            popupRaw = ta.getString(R.styleable.PrintKeyView_popupText); // may be null
            popupMode = ta.getInt(R.styleable.PrintKeyView_popupMode, MODE_IGNORE_POPUP);
            /* recycle */
            ta.recycle();
        }

        if (StringUtils.isEmpty(print)) {
            print = "";
        }

        if (StringUtils.isEmpty(popupRaw)) {
            popupRaw = "";
        }

        // Taken after print is normalized, so this copy is never null.
        printLowerCase = print;

        // The label is set from print only when an uppercase variant exists; otherwise it is left
        // as super.init set it.
        if (StringUtils.isEmpty(printUpperCase)) {
            printUpperCase = "";
        } else {
            setLabel(print);
        }
    }

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    /**
     * Make lower case key to upper case
     */
    public void toUpperCase() {


        // Example: print "a" with variant "A" gives "A" for print, label and popup. Without a
        // variant, "a" still becomes "A" through the default-locale toUpperCase below. With a
        // variant, popupRaw is replaced by that variant, so any separate popupText attribute is
        // lost.
        if (!StringUtils.isEmpty(printUpperCase)) {
            /* use the upper case variant for print and label */
            setPrint(printUpperCase);
            setLabel(printUpperCase);

            // for popup
            popupRaw = printUpperCase;
        }

        setLabel(getLabel().toUpperCase());
        setPrint(getPrint().toUpperCase());
        popupRaw = popupRaw.toUpperCase();
    }

    /**
     * Make upper case key to lower case
     */
    public void toLowerCase() {

        // Restores from the init copy and then lowercases it, so an attribute print of "Q" with a
        // variant comes out as "q".
        if (!StringUtils.isEmpty(printUpperCase)) {
            setPrint(printLowerCase);
            setLabel(printLowerCase);

            // for popup
            popupRaw = printLowerCase;
        }

        setLabel(getLabel().toLowerCase());
        setPrint(getPrint().toLowerCase());
        popupRaw = popupRaw.toLowerCase();
    }


    @Override
    public boolean isKeyCanPopup() {

        // Any mode other than MODE_IGNORE_POPUP lets the key show a popup.
        return popupMode != MODE_IGNORE_POPUP;
    }

    @Override
    public CharSequence getPopupText() {

        // MODE_LIKE_LABEL returns the current label, so the popup follows case changes;
        // MODE_RAW_TEXT returns popupRaw; any other mode gives null.
        if (popupMode == MODE_LIKE_LABEL) {
            return getLabel();
        } else if (popupMode == MODE_RAW_TEXT) {
            return popupRaw;
        } else {
            return null;
        }
    }


    @Override
    protected void onDown() {

        super.onDown();

        Log.d("onPrintKeyRequest " + toString());

        /* notify listeners */
        for (KeyView.IListener listener : listeners) {
            if (listener instanceof IListener) {
                ((IListener) listener).onPrintKeyRequest(this);
            }
        }
    }

    @Override
    public void applyKeyboardInfo(KeyboardInfo keyboard) {
        super.applyKeyboardInfo(keyboard);

        // Character keys take their label color from the keyboard's characters color.
        setLabelColor(keyboard.getCharactersColor().getHexColor());
    }

    // listener

    public interface IListener extends KeyView.IListener {

        void onPrintKeyRequest(PrintKeyView key);
    }
}
