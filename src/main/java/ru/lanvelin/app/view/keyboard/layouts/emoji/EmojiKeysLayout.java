/*
 * Emoji key layer that gets all its behavior from PBSEKeysLayout and only chooses, in
 * inflateLayout, which layout resource fills it. The four constructors pass straight to the
 * parent, so the layer can be built from code or XML. Its IListener adds no methods and only gives
 * the layer its own listener type.
 */
package ru.lanvelin.app.view.keyboard.layouts.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.keyboard.layouts.PBSEKeysLayout;

/**
 * {@link EmojiKeysLayout} это «слой UI» с эмодзи.
 */
public class EmojiKeysLayout extends PBSEKeysLayout {

    public interface IListener extends PBSEKeysLayout.IListener {
    }

    public EmojiKeysLayout(Context context) {
        super(context);
    }

    public EmojiKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmojiKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // attachToRoot true adds the inflated emoji keys as children of this layout. bind must
        // follow, so the bound fields point at those new views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_emoji, this, true);
        ButterKnife.bind(this);
    }
}
