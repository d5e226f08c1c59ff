/*
 * Toolbar row built in code: a title that takes all spare width, followed by optional Edit and
 * Delete text buttons. Both buttons are created in init but show only once addEditButton or
 * addDeleteButton attaches them, so each screen chooses which actions it offers. A click on either
 * button goes to every registered IListener in the order they were added.
 */
package ru.lanvelin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.AppUtil;

public class AppToolbarView extends LinearLayout {

    public interface IListener {
        void onAppToolbarEditClick(AppToolbarView view);
        void onAppToolbarDeleteClick(AppToolbarView view);
    }

    /**
     * A ConcurrentLinkedQueue lets the notify loops iterate while a listener is being added,
     * without ConcurrentModificationException. A listener added twice is called twice.
     */
    protected ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();

    // Views
    private AppCompatTextView mTitleView;
    private AppCompatTextView mEditButton;
    private AppCompatTextView mDeleteButton;

    public AppToolbarView(Context context) {
        this(context, null);
    }

    public AppToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels for the current density, used as left and right padding.
        int gas = AppUtil.dp2px(getContext(), 16);
        setPadding(gas, 0, gas, 0);

        mTitleView = new AppCompatTextView(getContext());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Width 0 with weight 1 makes the title fill the space left over after the buttons, which
        // pushes them to the right end.
        addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));

        // The buttons exist here but have no parent yet, so they stay hidden until they are added.
        mEditButton = newButton(R.string.edit);
        mEditButton.setOnClickListener(v -> notifyEditClick());
        mDeleteButton = newButton(R.string.delete);
        mDeleteButton.setOnClickListener(v -> notifyDeleteClick());
    }

    private AppCompatTextView newButton(int textRes) {
        AppCompatTextView button = new AppCompatTextView(getContext());
        button.setText(textRes);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        button.setLayoutParams(AppUtil.getNewLP_LinearLayout_WrapContent());
        return button;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void addEditButton() {
        // getParent is null only while the button is detached, so repeated calls never add it
        // twice; addView would throw for a view that already has a parent.
        if (mEditButton.getParent() == null) {
            // Buttons are appended at the end, so their order on screen follows the order of the
            // add calls.
            addView(mEditButton);
        }
    }

    public void removeEditButton() {
        // removeView does nothing when the button is not a child, so this is safe to call
        // repeatedly.
        removeView(mEditButton);
    }

    public void addDeleteButton() {
        if (mDeleteButton.getParent() == null) {
            addView(mDeleteButton);
        }
    }

    public void removeDeleteButton() {
        removeView(mDeleteButton);
    }

    /**
     * Returns this so registrations can be chained.
     */
    public AppToolbarView addListener(IListener listener) {
        listeners.add(listener);
        return this;
    }

    protected void notifyEditClick() {
        for (IListener listener : listeners) {
            listener.onAppToolbarEditClick(this);
        }
    }

    protected void notifyDeleteClick() {
        for (IListener listener : listeners) {
            listener.onAppToolbarDeleteClick(this);
        }
    }
}
