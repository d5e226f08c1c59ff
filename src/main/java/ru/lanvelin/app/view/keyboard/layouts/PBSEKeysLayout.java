/*
 * Adds a second relay to every collected key for four richer requests: printing, IME action,
 * backspace and layout switching. Each relay is a PBSEKeysListener subclass whose notify hooks
 * forward the request to those registered listeners that implement the combined IListener below.
 * Listeners registered only through the base interface still get the basic key events from
 * BaseKeysLayout but are skipped here. Subclasses chain further relays the same way by calling
 * super.init first.
 */
package ru.lanvelin.app.view.keyboard.layouts;

import android.content.Context;
import android.util.AttributeSet;

import ru.lanvelin.app.view.keyboard.key.BackspaceKeyView;
import ru.lanvelin.app.view.keyboard.key.IMEActionKeyView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchLayoutKeyView;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * Это слой информативного уровня над «слоями UI» ({@link BaseKeysLayout}).
 * Следующие типы клавишь продвигаются в информационные сообщения наверх.
 * - печатные клавиши {@link ru.lanvelin.app.view.keyboard.key.PrintKeyView} для -ввода текста.
 * - клаавиша переключения слоев {@link ru.lanvelin.app.view.keyboard.key.SwitchLayoutKeyView}
 * - клавиша удаления текста {@link ru.lanvelin.app.view.keyboard.key.BackspaceKeyView}
 * - стандартные действия IME {@link ru.lanvelin.app.view.keyboard.key.IMEActionKeyView}
 */
public abstract class PBSEKeysLayout extends BaseKeysLayout {

    /**
     * One interface that a caller implements to receive both the basic key events and all four
     * request kinds.
     */
    public interface IListener extends BaseKeysLayout.IListener,
            PrintKeyView.IListener, IMEActionKeyView.IListener, BackspaceKeyView.IListener, SwitchLayoutKeyView.IListener {
    }

    public PBSEKeysLayout(Context context) {
        super(context);
    }

    public PBSEKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PBSEKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PBSEKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Must run first: it fills keys, and without it the loop below would attach nothing.
        super.init(attrs);
        for (final KeyView key: keys) {
            // Every key gets this relay, whatever its concrete type; a key that never raises these
            // requests simply never triggers its hooks.
            key.addListener(new PBSEKeysListener() {
                @Override
                protected void notifyPrintKeyRequest(PrintKeyView v) {
                    super.notifyPrintKeyRequest(v);
                    for (BaseKeysLayout.IListener listener: PBSEKeysLayout.this.listeners) {
                        // The queue is typed with the base interface because addListener accepts
                        // it, so each listener is checked and only those implementing this richer
                        // interface are called.
                        if (listener instanceof PBSEKeysLayout.IListener) {
                            ((PBSEKeysLayout.IListener) listener).onPrintKeyRequest(v);
                        }
                    }
                }

                @Override
                protected void notifyImeActionKeyRequest(IMEActionKeyView v) {
                    super.notifyImeActionKeyRequest(v);
                    for (BaseKeysLayout.IListener listener: PBSEKeysLayout.this.listeners) {
                        if (listener instanceof PBSEKeysLayout.IListener) {
                            ((PBSEKeysLayout.IListener) listener).onImeActionKeyRequest(v);
                        }
                    }
                }

                @Override
                protected void notifyBackspaceKeyRequest(BackspaceKeyView v) {
                    super.notifyBackspaceKeyRequest(v);
                    for (BaseKeysLayout.IListener listener: PBSEKeysLayout.this.listeners) {
                        if (listener instanceof PBSEKeysLayout.IListener) {
                            ((PBSEKeysLayout.IListener) listener).onBackspaceKeyRequest(v);
                        }
                    }
                }

                @Override
                protected void notifySwitchLayoutKeyRequest(SwitchLayoutKeyView v) {
                    super.notifySwitchLayoutKeyRequest(v);
                    for (BaseKeysLayout.IListener listener: PBSEKeysLayout.this.listeners) {
                        if (listener instanceof PBSEKeysLayout.IListener) {
                            ((PBSEKeysLayout.IListener) listener).onSwitchLayoutKeyRequest(v);
                        }
                    }
                }
            });
        }
    }

}
