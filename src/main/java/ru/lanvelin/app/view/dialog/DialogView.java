package ru.lanvelin.app.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.R;
import ru.lanvelin.app.activity.IActivity;

public class DialogView extends FrameLayout implements IActivity.IBackButtonListener {
    public interface IListener {
        void onPrimaryClick(DialogView sender);
        void onSecondaryClick(DialogView sender);
        void onDestroy(DialogView sender);
    }

    ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();

    @BindView(R.id.title) TextView titleView;

    @BindView(R.id.message) TextView messageView;

    @BindView(R.id.primary_button) TextView primaryButton;

    @BindView(R.id.secondary_button) TextView secondaryButton;

    public DialogView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog, this);
        ButterKnife.bind(this);
    }

    public DialogView setTitle(int res) {
        titleView.setText(res);
        return this;
    }

    public DialogView setMessage(int res) {
        messageView.setText(res);
        return this;
    }

    public DialogView setPrimaryButtonText(int res) {
        primaryButton.setText(res);
        return this;
    }

    public DialogView setSecondaryButtonText(int res) {
        secondaryButton.setText(res);
        return this;
    }

    public DialogView addListener(IListener listener) {
        listeners.add(listener);
        return this;
    }

    public DialogView removeListener(IListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void show(ViewGroup parent) {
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
        for (IListener listener : listeners)
            listener.onDestroy(this);
        ((ViewGroup)getParent()).removeView(this);
    }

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
        hide();
        return true;
    }
}
