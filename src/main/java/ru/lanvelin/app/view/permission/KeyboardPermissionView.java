/*
 * Full-screen overlay panel for a keyboard permission step, with subclasses choosing the layout in
 * init. show adds the panel to a parent and fades it in; hide fades it out and then destroy tells
 * every listener and removes the view. Primary and secondary button clicks are reported to the
 * registered listeners, and the back button starts hide.
 */
package ru.lanvelin.app.view.permission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.IActivity;

public abstract class KeyboardPermissionView extends FrameLayout implements IActivity.IBackButtonListener {
    public interface IListener {
        void onPrimaryClick(KeyboardPermissionView sender);
        void onSecondaryClick(KeyboardPermissionView sender);
        void onDestroy(KeyboardPermissionView sender);
    }

    /**
     * ConcurrentLinkedQueue iterates without ConcurrentModificationException, so a listener may
     * remove itself during a callback.
     */
    ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();


    public KeyboardPermissionView(Context context) {
        super(context);
        // init is abstract and runs in every constructor, so each subclass does its setup before
        // its own constructor body continues.
        init(null);
    }

    public KeyboardPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KeyboardPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public KeyboardPermissionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public KeyboardPermissionView addListener(IListener listener) {
        listeners.add(listener);
        return this;
    }

    public KeyboardPermissionView removeListener(IListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void show(ViewGroup parent) {
        // Index 0 puts the panel first in the parent's child order; the translationZ of 100 then
        // draws it above siblings with lower Z. Alpha goes from 0 to 1 over 250 ms.
        parent.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTranslationZ(100);
        setAlpha(0f);
        ViewPropertyObjectAnimator.animate(this)
                .withLayer()
                .alpha(1f)
                .setDuration(250)
                .start();
    }

    public void hide() {
        setAlpha(1f);
        ViewPropertyObjectAnimator.animate(this)
                .withLayer()
                .alpha(0f)
                .setDuration(250)
                .addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        destroy();
                    }
                }).start();
    }

    protected void destroy() {
        // Guards a repeat call: if hide runs twice, the second fade's end finds the view already
        // removed, and listeners are not told again.
        if (getParent() == null)
            return;
        for (IListener listener : listeners)
            listener.onDestroy(this);
        ((ViewGroup)getParent()).removeView(this);
    }


    protected abstract void init(AttributeSet attrs);

    @OnClick(R.id.primary_button)
    void onPrimaryClick() {
        for (IListener listener : listeners) {
            listener.onPrimaryClick(this);
        }
    }

    @OnClick(R.id.secondary_button)
    void onSecondaryClick() {
        for (IListener listener : listeners) {
            listener.onSecondaryClick(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always starts the fade-out and returns true.
        hide();
        return true;
    }
}
