package ru.lanvelin.app.view.dialog;

public class DialogViewListener implements DialogView.IListener {
    @Override
    public void onPrimaryClick(DialogView sender) {
        sender.hide();
    }

    @Override
    public void onSecondaryClick(DialogView sender) {
        sender.hide();
    }

    @Override
    public void onDestroy(DialogView sender) {

    }
}
