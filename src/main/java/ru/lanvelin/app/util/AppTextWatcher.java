/*
 * TextWatcher bound to an EditText that reports the final text through the overridable onDone
 * hook. onDone fires when the keyboard action is Done, Search or Go. If useTimer is on, it also
 * fires one second after the last edit, because every change replaces and restarts the countdown.
 * The field s holds the latest text seen by the watcher callbacks, and the timer falls back to it
 * when no EditText is set.
 */
package ru.lanvelin.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

public class AppTextWatcher implements TextWatcher
{
    protected EditText editText;

    /**
     * Creates a timer even when useTimer is false, but it is only started by an edit made while
     * useTimer is set.
     */
    public AppTextWatcher()
    {
        newTimer();
    }

    public AppTextWatcher(EditText editText)
    {
        this();
        setEditText(editText);
    }

    void newTimer()
    {
        // The old countdown is cancelled before it is replaced, so only the timer started by the
        // latest edit can call onDone.
        if (timer != null)
        {
            timer.cancel();
        }

        timer = null;
        timer = new OnTimerEnd(ACCEPT_AFTER_TIME, ACCEPT_AFTER_TIME_STEP);
    }

    public void setEditText(EditText editText)
    {
        this.editText = editText;
        this.editText.addTextChangedListener(this);
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
            {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO)
                {
                    doneAction();
                }

                // Returning false lets the default editor action handling still run after
                // doneAction.
                return false;
            }
        });
    }

    public void setUseTimer(boolean useTimer)
    {
        this.useTimer = useTimer;
    }

    AppCountDownTimer timer;
    boolean useTimer = false;

    /**
     * Hides the keyboard, passes the current text to onDone, then drops focus. editText is used
     * without a null check, so setEditText must have been called first.
     */
    public void doneAction()
    {
        KeyboardUtils.hideSoftInput(editText);
        onDone(editText.getText());
        editText.clearFocus();
    }

    private class OnTimerEnd extends AppCountDownTimer
    {
        public OnTimerEnd(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l)
        {
            super.onTick(l);
        }

        @Override
        public void onFinish()
        {
            super.onFinish();

            // Prefers the live EditText text and uses s only when no EditText is attached.
            if (editText != null)
                s = editText.getText().toString();

            onDone(s);
        }
    }

    /**
     * The timer waits one second of quiet before calling onDone and ticks every 250 ms, with no
     * effect on each tick.
     */
    public static final long ACCEPT_AFTER_TIME = 1000, ACCEPT_AFTER_TIME_STEP = 250;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        s = charSequence;
    }

    private CharSequence s;

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        s = charSequence;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        s = editable.toString();

        // With useTimer off, edits only update s, and onDone comes only from the editor action.
        if (useTimer)
        {
            newTimer();
            timer.start();
        }
    }

    public void onDone(CharSequence s)
    {
    } // override
}
