/*
 * Backspace key with auto-repeat. onDown sends one backspace at once and schedules toggleTask.
 * Each run of the task sends another backspace, shortens its own delay and posts itself again.
 * onUp removes the pending task, which ends the repeat. The delay lives in
 * toggleTaskExecutionSpeedMs, which every new press resets.
 */
package ru.lanvelin.app.view.keyboard.key;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

/**
 * View for backspace key
 */
public class BackspaceKeyView extends KeyView {

    public static final int LABEL_DRAWABLE = R.drawable.ic_backspace_black_24dp;

    public static final long TOGGLE_TASK_START_SPEED_MS = 250; // ms
    public static final long TOGGLE_TASK_END_SPEED_MS = 30; // ms
    public static final long TOGGLE_TASK_SPEED_ACCELERATION_MS = 20; // ms

    /**
     * Delay before the next repeat. The waits go 250 ms, then 230, 210, and so on down to 30 ms,
     * which takes 11 steps of 20 ms; after that every repeat comes 30 ms apart.
     */
    private long toggleTaskExecutionSpeedMs = TOGGLE_TASK_START_SPEED_MS;
    private Runnable toggleTask = new Runnable() {
        @Override
        public void run() {
            notifyBackspaceAction();

            // accelerate speed
            toggleTaskExecutionSpeedMs -= TOGGLE_TASK_SPEED_ACCELERATION_MS;
            // The check is <= so the delay never drops below the 30 ms floor, even if the step
            // size did not divide the range evenly.
            if (toggleTaskExecutionSpeedMs <= TOGGLE_TASK_END_SPEED_MS) {
                toggleTaskExecutionSpeedMs = TOGGLE_TASK_END_SPEED_MS;
            }

            // The task reposts itself without limit; only removeCallbacks in onUp stops the chain.
            postDelayed(toggleTask, toggleTaskExecutionSpeedMs);
        }
    };

    public BackspaceKeyView(Context context) {
        super(context);
    }

    public BackspaceKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackspaceKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {

        super.init(attrs);
        setLabelImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_backspace_black_24dp));
        setContentDescription(getContext().getString(R.string.key_backspace));
    }

    @Override
    protected void onDown() {

        super.onDown();

        notifyBackspaceAction();

        // Resetting here makes each new press start slow again, instead of carrying on at the fast
        // rate the previous hold reached.
        toggleTaskExecutionSpeedMs = TOGGLE_TASK_START_SPEED_MS;
        postDelayed(toggleTask, TOGGLE_TASK_START_SPEED_MS);
    }

    @Override
    protected void onUp() {

        super.onUp();

        // Without this the posted task would keep deleting characters after the finger is lifted.
        removeCallbacks(toggleTask);
    }

    /**
     * Notify backspace
     */
    protected void notifyBackspaceAction() {

        Log.d("onBackspaceKeyRequest " + toString());

        /* notify listeners */
        for (KeyView.IListener listener : listeners) {
            // Only listeners implementing this key's IListener are notified; both the first press
            // and each repeat come through this method.
            if (listener instanceof IListener) {
                ((IListener) listener).onBackspaceKeyRequest(this);
            }
        }
    }

    // listener

    public interface IListener extends KeyView.IListener {

        void onBackspaceKeyRequest(BackspaceKeyView key);
    }
}
