/*
 * Adapter for a list of MaterialColor rows that creates ItemHolder rows and keeps a single picked
 * color when a row is clicked.
 */
package ru.lanvelin.app.fragment.keyboard.builder.color;

import android.view.ViewGroup;

import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class ItemsAdapter extends RecyclerViewAdapter<ItemHolder, MaterialColor> {

    final KeyboardInfo keyboardInfo;

    public ItemsAdapter(KeyboardInfo keyboardInfo) {
        this.keyboardInfo = keyboardInfo;
    }

    @Override
    public ItemHolder getNewViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent, viewType);
    }

    @Override
    public void onItemViewClick(int position) {
        super.onItemViewClick(position);
        // Flags the clicked position as picked and every other item as not picked, so afterwards
        // only that item is picked; a position outside the list leaves none picked.
        for (int i = 0; i < getItems().size(); i++) {
            if (i == position) {
                getItems().get(i).pick(true);
            } else {
                getItems().get(i).pick(false);
            }
        }
        // Every row is redrawn because the previously picked row's marker has to change too.
        notifyDataSetChanged();
    }
}
