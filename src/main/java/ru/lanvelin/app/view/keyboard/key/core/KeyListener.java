package ru.lanvelin.app.view.keyboard.key.core;

public class KeyListener implements KeyView.IListener {
    
    @Override
    public void onKeyClick(KeyView keyView) {
        notifyKeyClick(keyView);
    }
    
    protected void notifyKeyClick(KeyView keyView) {
    
    }
    
    @Override
    public void onKeyDown(KeyView keyView) {
        notifyKeyDown(keyView);
    }
    
    protected void notifyKeyDown(KeyView keyView) {
    
    }
    
    @Override
    public void onKeyUp(KeyView keyView) {
        notifyKeyUp(keyView);
    }
    
    protected void notifyKeyUp(KeyView keyView) {
    
    }
    
    @Override
    public void onKeyDoubleTap(KeyView keyView) {
        notifyKeyDoubleTap(keyView);
    }
    
    protected void notifyKeyDoubleTap(KeyView keyView) {
    
    }
    
    @Override
    public void onKeyLongPress(KeyView keyView) {
        notifyKeyLongPress(keyView);
    }
    
    protected void notifyKeyLongPress(KeyView keyView) {
    
    }
    
}
