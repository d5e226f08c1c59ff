/*
 * Adapter adding three empty hooks, for font switching, all caps and the all-caps toggle, on top
 * of the four request hooks it inherits; relays override only what they forward.
 */
package ru.lanvelin.app.view.keyboard.layouts.abc;

import ru.lanvelin.app.view.keyboard.key.AllCapsKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchAbcFontKeyView;
import ru.lanvelin.app.view.keyboard.layouts.PBSEKeysListener;

public class AbcEnKeysListener extends PBSEKeysListener implements AbcKeysLayout.IListener {

    @Override
    public void onSwitchAbcFontKeyRequest(SwitchAbcFontKeyView v) {
        // Each callback only delegates to its matching hook.
        notifySwitchAbcFontRequest(v);
    }

    @Override
    public void onAllCapsKeyRequest(AllCapsKeyView v) {
        notifyAllCapsKeyRequest(v);
    }

    @Override
    public void onAllCapsKeyToggleRequest(AllCapsKeyView v) {
        notifyAllCapsToggleRequest(v);
    }

    /**
     * Empty by default; AbcKeysLayout's relay overrides these three.
     */
    protected void notifySwitchAbcFontRequest(SwitchAbcFontKeyView v) {}

    protected void notifyAllCapsKeyRequest(AllCapsKeyView v) {}

    protected void notifyAllCapsToggleRequest(AllCapsKeyView v) {}

}
