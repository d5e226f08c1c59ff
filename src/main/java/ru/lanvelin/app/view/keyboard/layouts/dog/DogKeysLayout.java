/*
 * Gets all its behavior from PBSEKeysLayout and only chooses, in inflateLayout, which layout
 * resource fills it. The four constructors pass straight to the parent, so the layer can be
 * created from code or from XML. Its IListener adds no methods and only gives the layer its own
 * listener type.
 */
package ru.lanvelin.app.view.keyboard.layouts.dog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.keyboard.layouts.PBSEKeysLayout;

/**
 * {@link DogKeysLayout} это «слой UI» с цифрами и символами («@»).
 */
public class DogKeysLayout extends PBSEKeysLayout {

    public interface IListener extends PBSEKeysLayout.IListener {
    }

    public DogKeysLayout(Context context) {
        super(context);
    }

    public DogKeysLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DogKeysLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DogKeysLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void inflateLayout() {
        // attachToRoot true adds the inflated keys as children of this layout. bind must come
        // after it, so the bound fields point at those new views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_dog, this, true);
        ButterKnife.bind(this);
    }
}
