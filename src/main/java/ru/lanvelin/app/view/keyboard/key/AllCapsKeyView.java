/*
 * Shift key view: its init shows the plain shift icon and sets the accessibility description. A
 * press sends onAllCapsKeyRequest, and a long press sends onAllCapsKeyToggleRequest, to the
 * registered listeners that implement this class's IListener. Each request passes the key itself.
 */
package ru.lanvelin.app.view.keyboard.key;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.core.IStickyKey;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * View for caps key
 */
public class AllCapsKeyView extends KeyView implements IStickyKey {

    /**
     * Plain, one-shot and sticky shift icons are public so other code can pick the icon that
     * matches the shift state; init here applies only the plain one.
     */
    public static final int LABEL_DRAWABLE = R.drawable.ic_shift_black_24dp;
    public static final int LABEL_ONESHOOT_DRAWABLE = R.drawable.ic_shift_oneshoot_black_24dp;
    public static final int LABEL_STICKY_DRAWABLE = R.drawable.ic_shift_sticky_black_24dp;

    public AllCapsKeyView(Context context) {

        super(context);
    }

    public AllCapsKeyView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public AllCapsKeyView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {

        super.init(attrs);
        // Uses the same drawable as LABEL_DRAWABLE, so a fresh key always starts with the plain
        // shift icon.
        setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_shift_black_24dp));
        setContentDescription(getContext().getString(R.string.key_shift));
    }

    @Override
    protected void onDown() {

        super.onDown();

        Log.d("onAllCapsKeyRequest " + toString());

        for (KeyView.IListener listener : listeners) {
            // The shared listeners list holds base KeyView listeners; only those implementing this
            // key's IListener receive shift events, and the rest are passed over without error.
            if (listener instanceof IListener) {
                ((IListener) listener).onAllCapsKeyRequest(this);
            }
        }
    }

    @Override
    protected void onLongPress() {

        super.onLongPress();

        Log.d("onAllCapsKeyToggleRequest " + toString());

        for (KeyView.IListener listener : listeners) {
            // A long press sends a separate toggle request, so a listener can tell a press from a
            // hold by which method it receives.
            if (listener instanceof IListener) {
                ((IListener) listener).onAllCapsKeyToggleRequest(this);
            }
        }
    }

    // listener

    public interface IListener extends KeyView.IListener {

        void onAllCapsKeyRequest(AllCapsKeyView key);

        void onAllCapsKeyToggleRequest(AllCapsKeyView key);
    }
}
