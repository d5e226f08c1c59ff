/*
 * Key that asks for a change of font for the letter keys. Its init sets a fix icon and the
 * accessibility description. A press sends onSwitchAbcFontKeyRequest, with the key itself, to the
 * listeners that implement this class's IListener. The key holds no state of its own; the listener
 * decides what switching means.
 */
package ru.lanvelin.app.view.keyboard.key;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * Needs no XML attributes beyond those KeyView reads; the icon is fixed in init.
 */
public class SwitchAbcFontKeyView extends KeyView {

    public static final int LABEL_DRAWABLE = R.drawable.ic_auto_fix_24dp;

    public SwitchAbcFontKeyView(Context context) {

        super(context);
    }

    public SwitchAbcFontKeyView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public SwitchAbcFontKeyView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {

        super.init(attrs);
        // Uses the same drawable as LABEL_DRAWABLE, so outside code can compare against the
        // constant.
        setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_auto_fix_24dp));
        setContentDescription(getContext().getString(R.string.key_switch_font));
    }

    @Override
    protected void onDown() {

        super.onDown();

        Log.d("onSwitchAbcFontKeyRequest " + toString());

        /* notify listeners */
        for (KeyView.IListener listener : listeners) {
            // Only listeners implementing this key's IListener are told; others in the shared list
            // are skipped.
            if (listener instanceof IListener) {
                ((IListener) listener).onSwitchAbcFontKeyRequest(this);
            }
        }
    }

    // listener

    public interface IListener extends KeyView.IListener {

        void onSwitchAbcFontKeyRequest(SwitchAbcFontKeyView key);
    }
}
