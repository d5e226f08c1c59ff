/*
 * Default handler that fades the panel out on either button click and does nothing on destroy.
 */
package ru.lanvelin.app.view.permission;

public class KeyboardPermissionViewListener implements KeyboardPermissionView.IListener {
    @Override
    public void onPrimaryClick(KeyboardPermissionView sender) {
        sender.hide();
    }

    @Override
    public void onSecondaryClick(KeyboardPermissionView sender) {
        sender.hide();
    }

    @Override
    public void onDestroy(KeyboardPermissionView sender) {

    }
}
