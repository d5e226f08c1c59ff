/*
 * Key that asks to switch to another key layout. Its init reads the target layout from the XML
 * type attribute, with ABC as the default. A press sends onSwitchLayoutKeyRequest with the key
 * itself, and the listener reads the target through getKeysLayoutType. One key class serves every
 * layout switch; only the attribute differs.
 */
package ru.lanvelin.app.view.keyboard.key;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

public class SwitchLayoutKeyView extends KeyView {

    /**
     * Holds one of the ITypes values. A key built without attrs keeps the int default of 0, which
     * equals TYPE_LAYOUT_ABC.
     */
    private int type;

    public SwitchLayoutKeyView(Context context) {
        super(context);
    }

    public SwitchLayoutKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchLayoutKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {

        super.init(attrs);

        if (attrs != null) {
            /* obtain our custom attributes */
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchLayoutKeyView);
            type = ta.getInt(R.styleable.SwitchLayoutKeyView_type, ITypes.TYPE_LAYOUT_ABC);
            /* recycle */
            ta.recycle();
        }
    }

    @Override
    protected void onClick(View v) {

        // Overridden only to delegate to super; the switch request is sent from onDown.
        super.onClick(v);

    }

    @Override
    protected void onDown() {

        super.onDown();

        // The log includes the target type, so switches to different layouts can be told apart.
        Log.d("onSwitchLayoutKeyRequest " + getKeysLayoutType() + " " + toString());

        /* notify listeners */
        for (KeyView.IListener listener : listeners) {
            // Only listeners implementing this key's IListener get the request.
            if (listener instanceof IListener) {
                ((IListener) listener).onSwitchLayoutKeyRequest(this);
            }
        }
    }

    /**
     * Listeners call this to learn which layout the pressed key targets.
     */
    public int getKeysLayoutType() {

        return type;
    }

    // listener

    public interface IListener extends KeyView.IListener {

        void onSwitchLayoutKeyRequest(SwitchLayoutKeyView key);
    }

    // layout types a key can switch to
    public interface ITypes {

        /**
         * These values are compared with the integer read from the type attribute; ABC is also the
         * fallback when that attribute is absent.
         */
        int TYPE_LAYOUT_ABC = 0;
        int TYPE_LAYOUT_DOG = 1;
        int TYPE_LAYOUT_EMOJI = 2;
    }
}
