/*
 * Row view for one MaterialColor in a color list: onBind tints the bubble with the item's color
 * and shows the pick marker only when the item is flagged as picked.
 */
package ru.lanvelin.app.fragment.keyboard.builder.color;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ItemHolder extends RecyclerViewHolder<MaterialColor> {

    @BindView(R.id.bubble)
    View bubbleView;
    @BindView(R.id.pick_marker)
    View currentMarkerView;

    public ItemHolder(ViewGroup parent, int viewType) {
        super(parent, viewType, R.layout.fragment_keyboard_color_picker_item);
    }

    @Override
    public void onBind(int position, MaterialColor item) {
        // ColorStateList.valueOf wraps one color, so the bubble gets the same tint in every view
        // state.
        bubbleView.setBackgroundTintList(ColorStateList.valueOf(item.getHexColor()));
        pick(item.isPicked());
    }

    /**
     * GONE rather than INVISIBLE, so an unpicked row's marker takes no layout space.
     */
    private void pick(boolean isPicked) {
        if (isPicked) {
            currentMarkerView.setVisibility(View.VISIBLE);
        } else {
            currentMarkerView.setVisibility(View.GONE);
        }
    }
}
