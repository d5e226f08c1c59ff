/*
 * Action (enter) key: its init shows the return icon and sets the accessibility description. A
 * press sends onImeActionKeyRequest to the listeners that implement this class's IListener. The
 * action fires on down; onClick adds nothing beyond the base class.
 */
package ru.lanvelin.app.view.keyboard.key;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * View for IME action key
 */
public class IMEActionKeyView extends KeyView {

    /**
     * Icons for the none, go and search actions are public so other code can swap the label; init
     * applies only the none (return) icon.
     */
    public static final int LABEL_DRAWABLE_NONE = R.drawable.ic_return_black_24dp;
    public static final int LABEL_DRAWABLE_GO = R.drawable.ic_arrow_right_black_24dp;
    public static final int LABEL_DRAWABLE_SEARCH = R.drawable.ic_search_black_24dp;

    public IMEActionKeyView(Context context) {

        super(context);
    }

    public IMEActionKeyView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public IMEActionKeyView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {

        super.init(attrs);
        setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_return_black_24dp));
        setContentDescription(getContext().getString(R.string.key_ime_action));
    }

    @Override
    protected void onClick(View v) {

        // Overridden only to delegate to super; the action request is sent from onDown, not here.
        super.onClick(v);

    }

    @Override
    protected void onDown() {

        super.onDown();

        Log.d("onImeActionKeyRequest " + toString());

        /* notify listeners */
        for (KeyView.IListener listener : listeners) {
            // Only listeners implementing this key's IListener receive the action request; others
            // in the shared list are skipped.
            if (listener instanceof IListener) {
                ((IListener) listener).onImeActionKeyRequest(this);
            }
        }
    }

    // listener

    public interface IListener extends KeyView.IListener {

        void onImeActionKeyRequest(IMEActionKeyView key);
    }
}
