/*
 * Edit-mode row with a check box, a label and a drag handle. It reads and writes the adapter's
 * checked set and forwards drags to the owning fragment.
 */
package ru.lanvelin.app.fragment.settings.font.current;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ItemHolderEdit extends RecyclerViewHolder<KeyboardAbcFont> {

    @BindView(R.id.check_box)
    AppCompatCheckBox checkBox;

    @BindView(R.id.label)
    AppCompatTextView labelView;

    @BindView(R.id.drag_handle)
    View dragHandleView;

    /**
     * Font of the current binding; the listeners below act on it.
     */
    private KeyboardAbcFont font;

    public ItemHolderEdit(ViewGroup parent, int viewType) {
        super(parent, viewType, R.layout.fragment_current_abc_fonts_item_edit);

        // Tapping anywhere on the row toggles the check box, which then updates the checked set
        // through the listener below.
        itemView.setOnClickListener(v -> checkBox.toggle());

        checkBox.setOnCheckedChangeListener((v, checked) -> {
            // Casts clickListener to ItemsAdapter, so this holder works only when that field holds
            // the adapter.
            if (checked) {
                ((ItemsAdapter) clickListener).checkedFonts.add(font);
            } else {
                ((ItemsAdapter) clickListener).checkedFonts.remove(font);
            }
        });

        dragHandleView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ((ItemsAdapter) clickListener).fragment.startDrag(this, font);
            }
            // Every touch on the handle is consumed, so it never reaches the row's click listener.
            return true;
        });
    }

    @Override
    public void onBind(int position, KeyboardAbcFont model) {
        // Set before setChecked, because setChecked can fire the check listener, which must add or
        // remove this model and not the previous one.
        font = model;
        labelView.setText(model.getPresentationText());
        checkBox.setChecked(((ItemsAdapter) clickListener).checkedFonts.contains(model));
    }
}
