/*
 * Adapter that turns the four request callbacks into protected notify hooks that do nothing by
 * default, so a subclass overrides only the hooks it needs. Because it extends KeyListener, one
 * instance can be attached to a key and receive the basic key events too.
 */
package ru.lanvelin.app.view.keyboard.layouts;

import ru.lanvelin.app.view.keyboard.key.BackspaceKeyView;
import ru.lanvelin.app.view.keyboard.key.IMEActionKeyView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchLayoutKeyView;
import ru.lanvelin.app.view.keyboard.key.core.KeyListener;

public class PBSEKeysListener extends KeyListener implements PBSEKeysLayout.IListener {

    @Override
    public void onPrintKeyRequest(PrintKeyView v) {
        // Each public callback only delegates to its matching hook.
        notifyPrintKeyRequest(v);
    }

    @Override
    public void onImeActionKeyRequest(IMEActionKeyView v) {
        notifyImeActionKeyRequest(v);
    }

    @Override
    public void onBackspaceKeyRequest(BackspaceKeyView v) {
        notifyBackspaceKeyRequest(v);
    }

    @Override
    public void onSwitchLayoutKeyRequest(SwitchLayoutKeyView v) {
        notifySwitchLayoutKeyRequest(v);
    }

    /**
     * Empty by default; the layout relays override these to fan events out to their listeners.
     */
    protected void notifyPrintKeyRequest(PrintKeyView v) {}

    protected void notifyImeActionKeyRequest(IMEActionKeyView v) {}

    protected void notifyBackspaceKeyRequest(BackspaceKeyView v) {}

    protected void notifySwitchLayoutKeyRequest(SwitchLayoutKeyView v) {}

}
