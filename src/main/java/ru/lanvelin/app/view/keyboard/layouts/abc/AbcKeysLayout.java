/*
 * Adds a third relay to every key, forwarding font-switch, all-caps and all-caps-toggle requests
 * to listeners that implement this layout's IListener. After the three init levels, each key
 * carries a base relay, a request relay and this one. This relay inherits the four request hooks
 * without overriding them, so those events are delivered only once, by the PBSEKeysLayout relay.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import android.content.Context;
import android.util.AttributeSet;

import ru.lanvelin.app.view.keyboard.key.AllCapsKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchAbcFontKeyView;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;
import ru.lanvelin.app.view.keyboard.layouts.BaseKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.PBSEKeysLayout;

/**
 * {@link AbcKeysLayout} это стандартный «слой UI», который формирует визуальное отображение
 * для стандартной раскладки ABC.
 */
public abstract class AbcKeysLayout extends PBSEKeysLayout {

    /**
     * A caller implementing this interface receives the basic events, the four requests and the
     * three ABC-specific ones.
     */
    public interface IListener extends PBSEKeysLayout.IListener,
            SwitchAbcFontKeyView.IListener, AllCapsKeyView.IListener {
    }

    public AbcKeysLayout(Context context) {
        super(context);
    }

    public AbcKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbcKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbcKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Must run first so keys is populated and the earlier relays are attached before this one.
        super.init(attrs);
        for (final KeyView key: keys) {
            // A new relay is created per key; keys that never raise these three requests never
            // reach its hooks.
            key.addListener(new AbcEnKeysListener() {
                @Override
                protected void notifySwitchAbcFontRequest(SwitchAbcFontKeyView v) {
                    super.notifySwitchAbcFontRequest(v);
                    for (BaseKeysLayout.IListener listener: AbcKeysLayout.this.listeners) {
                        // Listeners registered through a narrower interface are skipped for these
                        // events but still get what the earlier relays send them.
                        if (listener instanceof AbcKeysLayout.IListener) {
                            ((AbcKeysLayout.IListener) listener).onSwitchAbcFontKeyRequest(v);
                        }
                    }
                }

                @Override
                protected void notifyAllCapsToggleRequest(AllCapsKeyView v) {
                    super.notifyAllCapsToggleRequest(v);
                    for (BaseKeysLayout.IListener listener: AbcKeysLayout.this.listeners) {
                        if (listener instanceof AbcKeysLayout.IListener) {
                            ((AbcKeysLayout.IListener) listener).onAllCapsKeyToggleRequest(v);
                        }
                    }
                }

                @Override
                protected void notifyAllCapsKeyRequest(AllCapsKeyView v) {
                    super.notifyAllCapsKeyRequest(v);
                    for (BaseKeysLayout.IListener listener: AbcKeysLayout.this.listeners) {
                        if (listener instanceof AbcKeysLayout.IListener) {
                            ((AbcKeysLayout.IListener) listener).onAllCapsKeyRequest(v);
                        }
                    }
                }
            });
        }
    }

}
