package ru.lanvelin.app.view.keyboard.key.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

class GestureHelper extends GestureDetector.SimpleOnGestureListener {
    final KeyView keyView;
    final GestureDetectorCompat detector;
    
    
    
    public GestureHelper(KeyView keyView) {
        this.keyView = keyView;
    
        detector = new GestureDetectorCompat(keyView.getContext(), this);
    }
    
    @Override
    public void onLongPress(MotionEvent e) {
        keyView.onLongPress();
        super.onLongPress(e);
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }
    
    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
    
    @Override
    public boolean onDown(MotionEvent e) {
        keyView.onGestureHelperDown();
        return true;
    }
    
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        keyView.onDoubleTap();
        return true;
    }
    
    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }
    
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }
    
    @Override
    public boolean onContextClick(MotionEvent e) {
        return super.onContextClick(e);
    }
    
}
