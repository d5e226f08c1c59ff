/*
 * Turns each keyboard key callback into an overridable hook. Every IListener callback here passes
 * its key straight to a matching protected notify method, and every notify method is empty. A
 * subclass can override the on-methods to react to a key and the notify methods to pass the event
 * elsewhere. Calling super inside an overridden on-method is what runs the notify step. Two pairs
 * use different names: the IME action request goes to notifyEnterKeyClick, and the print request
 * goes to notifyPrintKeyClick.
 */
package ru.lanvelin.app.view.keyboard;

import ru.lanvelin.app.view.keyboard.key.AllCapsKeyView;
import ru.lanvelin.app.view.keyboard.key.BackspaceKeyView;
import ru.lanvelin.app.view.keyboard.key.IMEActionKeyView;
import ru.lanvelin.app.view.keyboard.key.PrintKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchAbcFontKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchLayoutKeyView;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * Used directly, every callback is a no-op, because each one ends in an empty notify method.
 */
public class KeyboardListener implements KeyboardView.IListener
{

    //--------------------------------------------------------------------------------------------
    //
    //
    //  ACTIONS REQUESTS
    //
    //
    //--------------------------------------------------------------------------------------------

    @Override
    public void onImeActionKeyRequest(IMEActionKeyView clickedView)
    {
        // Reported through notifyEnterKeyClick, so a subclass must override that hook, not one
        // named after the IME action, to receive it.
        notifyEnterKeyClick(clickedView);
    }

    @Override
    public void onPrintKeyRequest(PrintKeyView clickedView)
    {
        notifyPrintKeyClick(clickedView);
    }

    @Override
    public void onKeyClick(KeyView clickedView)
    {
        // This is the generic click for any key type. It is kept apart from the typed requests
        // below, which have their own hooks.
        notifyKeyClick(clickedView);
    }

    @Override
    public void onBackspaceKeyRequest(BackspaceKeyView clickedView)
    {
        notifyBackspaceKeyAction(clickedView);
    }

    @Override
    public void onSwitchLayoutKeyRequest(SwitchLayoutKeyView clickedView)
    {
        notifySwitchKeysLayoutRequest(clickedView);
    }

    @Override
    public void onKeyDown(KeyView clickedView)
    {
        notifyKeyDown(clickedView);
    }

    @Override
    public void onKeyUp(KeyView clickedView)
    {
        notifyKeyUp(clickedView);
    }

    @Override
    public void onKeyDoubleTap(KeyView clickedView)
    {
        notifyKeyDoubleTap(clickedView);
    }

    @Override
    public void onKeyLongPress(KeyView clickedView)
    {
        notifyKeyLongPress(clickedView);
    }

    @Override
    public void onSwitchAbcFontKeyRequest(SwitchAbcFontKeyView clickedView)
    {
        notifySwitchAbcFontRequest(clickedView);
    }

    @Override
    public void onAllCapsKeyRequest(AllCapsKeyView clickedView)
    {
        notifyAllCapsKeyRequest(clickedView);
    }

    /**
     * The toggle request and the plain all-caps request go to separate hooks, so a subclass can
     * handle sticky caps and one-shot caps differently.
     */
    @Override
    public void onAllCapsKeyToggleRequest(AllCapsKeyView clickedView)
    {
        notifyAllCapsToggleRequest(clickedView);
    }

    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  NOTIFY METHODS
    //
    //
    //--------------------------------------------------------------------------------------------


    protected void notifyKeyClick(KeyView clickedView)
    {

    }


    /**
     * Empty here. An override receives the print key after onPrintKeyRequest's super call reaches
     * it.
     */
    protected void notifyPrintKeyClick(PrintKeyView clickedView)
    {

    }


    protected void notifyEnterKeyClick(IMEActionKeyView clickedView)
    {

    }


    protected void notifyBackspaceKeyAction(BackspaceKeyView clickedView)
    {

    }


    protected void notifySwitchKeysLayoutRequest(SwitchLayoutKeyView clickedView)
    {

    }


    protected void notifyKeyDown(KeyView clickedView)
    {

    }


    protected void notifyKeyUp(KeyView clickedView)
    {

    }


    protected void notifyKeyDoubleTap(KeyView clickedView)
    {

    }


    protected void notifyKeyLongPress(KeyView clickedView)
    {

    }


    protected void notifySwitchAbcFontRequest(SwitchAbcFontKeyView clickedView)
    {

    }


    protected void notifyAllCapsKeyRequest(AllCapsKeyView clickedView)
    {

    }


    /**
     * The last hook of the set. Each notify method takes the same key view its on-method received,
     * without changes.
     */
    protected void notifyAllCapsToggleRequest(AllCapsKeyView clickedView)
    {

    }

    //--------------------------------------------------------------------------------------------

}
