/*
 * Shows one font's presentation text in a row and turns a tap on the row into a click at that
 * row's adapter position for the holder's click listener.
 */
package ru.lanvelin.app.fragment.settings.font.avaliable;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ItemHolder extends RecyclerViewHolder<KeyboardAbcFont> {

    @BindView(R.id.label)
    AppCompatTextView labelView;

    public ItemHolder(ViewGroup parent, int viewType) {
        super(parent, viewType, R.layout.fragment_available_abc_fonts_item);

        itemView.setOnClickListener(v -> {
            // Runs the label's own click handling, including its sound effect, before the row
            // click is reported.
            labelView.performClick();

            if (clickListener != null) {
                // getAdapterPosition gives the row's current index in the adapter, or -1
                // (RecyclerView.NO_POSITION) while the row has no position.
                clickListener.onItemViewClick(getAdapterPosition());
            }
        });
    }

    @Override
    public void onBind(int position, KeyboardAbcFont model) {
        labelView.setText(model.getPresentationText());
    }
}
