/*
 * Adapter for KeyboardSearchBarView.IListener. Each interface callback forwards to a protected
 * notify method, and all three notify methods are empty, so a subclass overrides only the hooks it
 * needs. The switch click is forwarded under the name notifyKeyboardSearchBarLensClick.
 */
package ru.lanvelin.app.view.keyboard.searchbar;

public class KeyboardSearchBarListener implements KeyboardSearchBarView.IListener
{

    //--------------------------------------------------------------------------------------------
    //
    //
    //  ACTIONS REQUESTS
    //
    //
    //--------------------------------------------------------------------------------------------

    @Override
    public void onKeyboardSearchBarSwitchClick(KeyboardSearchBarView view)
    {
        // A switch click reaches the Lens hook, so a subclass that wants switch clicks must
        // override notifyKeyboardSearchBarLensClick.
        notifyKeyboardSearchBarLensClick(view);
    }

    @Override
    public void onKeyboardSearchBarSearchClick(KeyboardSearchBarView view)
    {
        notifyKeyboardSearchBarSearchClick(view);
    }

    @Override
    public void onKeyboardSearchBarInputFocusChange(KeyboardSearchBarView view)
    {
        notifyKeyboardSearchBarInputFocusChange(view);
    }

    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  NOTIFY METHODS
    //
    //
    //--------------------------------------------------------------------------------------------


    protected void notifyKeyboardSearchBarSearchClick(KeyboardSearchBarView view)
    {

    }


    protected void notifyKeyboardSearchBarLensClick(KeyboardSearchBarView view)
    {

    }


    protected void notifyKeyboardSearchBarInputFocusChange(KeyboardSearchBarView view)
    {

    }

    //--------------------------------------------------------------------------------------------

}
