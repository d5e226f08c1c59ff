/*
 * Builds a vertical keyboard panel whose subclass supplies the view tree, then finds every KeyView
 * in it and relays each key's click, down, up, double-tap and long-press events to the registered
 * listeners. All constructors chain to the four-argument one, which sets the orientation, calls
 * inflateLayout and only then init, so keys are already in the tree when they are collected.
 * Subclasses extend init to attach further relays to the same keys list for richer events. Every
 * per-key relay reads the one shared listeners queue at event time, so listeners added after
 * construction still receive events.
 */
package ru.lanvelin.app.view.keyboard.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.view.keyboard.key.core.KeyListener;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;

public abstract class BaseKeysLayout extends LinearLayout {

    public interface IListener extends KeyView.IListener {
    }

    /**
     * A concurrent queue lets addListener or removeListener run while a relay is iterating,
     * without a ConcurrentModificationException. Duplicates are kept: a listener added twice gets
     * each event twice, and one remove call takes out one occurrence.
     */
    protected ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();
    /**
     * Filled in depth-first child order during init; for a root holding rows [A, B] and [C], it
     * ends as A, B, C.
     */
    protected List<KeyView> keys = new ArrayList<>();

    public BaseKeysLayout(Context context) {
        this(context, null);
    }

    public BaseKeysLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * inflateLayout and init are called from this constructor, so field initializers declared in a
     * subclass have not run yet when those overrides execute.
     */
    public BaseKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(LinearLayout.VERTICAL);
        inflateLayout();
        init(attrs);
    }

    /**
     * Collecting must come before the loop; calling init a second time would add every key again
     * and attach a second relay to each.
     */
    protected void init(AttributeSet attrs) {
        // Only the side effect on keys matters here; the returned list of leaf views is discarded.
        collectKeysRecursivelyIn(this);

        for (final KeyView key: keys) {
            key.addListener(new KeyListener() {
                @Override
                protected void notifyKeyClick(KeyView keyView) {
                    // The base KeyListener handling runs first, then each registered listener is
                    // called in the order it was added.
                    super.notifyKeyClick(keyView);
                    for (IListener listener: BaseKeysLayout.this.listeners) {
                        listener.onKeyClick(keyView);
                    }
                }

                @Override
                protected void notifyKeyDown(KeyView keyView) {
                    super.notifyKeyDown(keyView);
                    for (IListener listener: BaseKeysLayout.this.listeners) {
                        listener.onKeyDown(keyView);
                    }
                }

                @Override
                protected void notifyKeyUp(KeyView keyView) {
                    super.notifyKeyUp(keyView);
                    for (IListener listener: BaseKeysLayout.this.listeners) {
                        listener.onKeyUp(keyView);
                    }
                }

                @Override
                protected void notifyKeyDoubleTap(KeyView keyView) {
                    super.notifyKeyDoubleTap(keyView);
                    for (IListener listener: BaseKeysLayout.this.listeners) {
                        listener.onKeyDoubleTap(keyView);
                    }
                }

                @Override
                protected void notifyKeyLongPress(KeyView keyView) {
                    super.notifyKeyLongPress(keyView);
                    for (IListener listener: BaseKeysLayout.this.listeners) {
                        listener.onKeyLongPress(keyView);
                    }
                }
            });
        }
    }

    /**
     * Рекурсивный паук, который шарит по дереву вьюх и собирает в {@link #keys} все
     * реализации {@link KeyView}.
     */
    private List<View> collectKeysRecursivelyIn(View view) {
        // A leaf is returned as a one-element list; KeyViews are recorded by their parent's loop,
        // so the root passed in is never itself added to keys.
        if (!(view instanceof ViewGroup)) {
            List<View> buffer = new ArrayList<>();
            buffer.add(view);
            return buffer;
        } else {
            List<View> buffer = new ArrayList<>();
            ViewGroup g = (ViewGroup) view;
            // An empty group yields an empty list and adds nothing.
            for (int i = 0; i < g.getChildCount(); i++) {
                View childView = g.getChildAt(i);
                // A KeyView that is also a ViewGroup is recorded and its children are still
                // searched below.
                if (childView instanceof KeyView) {
                    KeyView k = (KeyView) childView;
                    keys.add(k);
                }
                // The buffer gathers every leaf view, KeyView or not; for a row holding key A and
                // a plain label, it returns both.
                buffer.addAll(collectKeysRecursivelyIn(childView));
            }
            return buffer;
        }
    }

    /**
     * Абстрактный метод, который должна реализовать конкретная реализация иерархии
     * с использованием конструктов на типа ButterKnife и LayoutInflater
     */
    protected abstract void inflateLayout();

    public void addListener(IListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the field itself, so changes made by the caller affect this layout's list directly.
     */
    public List<KeyView> getKeys() {
        return keys;
    }
}
