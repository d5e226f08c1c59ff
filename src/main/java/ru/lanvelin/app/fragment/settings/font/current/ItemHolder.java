/*
 * Row shown outside edit mode: it displays the font's presentation text, plus a marker when the
 * font is the current ABC keyboard layout.
 */
package ru.lanvelin.app.fragment.settings.font.current;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ItemHolder extends RecyclerViewHolder<KeyboardAbcFont> {

    @BindView(R.id.label)
    AppCompatTextView labelView;

    @BindView(R.id.current_marker)
    View currentMarkerView;

    public ItemHolder(ViewGroup parent, int viewType) {
        super(parent, viewType, R.layout.fragment_current_abc_fonts_item);
    }

    @Override
    public void onBind(int position, KeyboardAbcFont model) {
        labelView.setText(model.getPresentationText());
        // Compares layout class names with the cached preferences; getLayoutClassName must not
        // return null, since equals is called on its result.
        boolean current = model.getLayoutClassName().equals(Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName());
        // INVISIBLE rather than GONE keeps the marker's space, so the labels stay aligned.
        currentMarkerView.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
    }
}
