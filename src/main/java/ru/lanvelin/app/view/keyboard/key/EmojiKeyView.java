/*
 * Emoji key that keeps PrintKeyView's attribute and label handling but fires on click. onDown is
 * emptied, so PrintKeyView's down-time print request is not sent. onClick instead vibrates once
 * and sends onPrintKeyRequest to listeners implementing the inherited PrintKeyView.IListener.
 */
package ru.lanvelin.app.view.keyboard.key;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

// Emoji key use PrintKey for printing icon, but prints on click instead of on DOWN event
public class EmojiKeyView extends PrintKeyView {

    public EmojiKeyView(Context context) {

        super(context);
    }

    public EmojiKeyView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public EmojiKeyView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onClick(View v) {
        super.onClick(v);

        performVibrateOneShoot();

        Log.d("onPrintKeyRequest " + toString());

        /* notify listeners */
        for (KeyView.IListener listener : listeners) {
            // IListener here resolves to PrintKeyView.IListener, so emoji keys reach the same
            // handler as ordinary printable keys.
            if (listener instanceof IListener) {
                ((IListener) listener).onPrintKeyRequest(this);
            }
        }
    }

    @Override
    protected void onDown() {

        /* NO onDown */
    }

}
