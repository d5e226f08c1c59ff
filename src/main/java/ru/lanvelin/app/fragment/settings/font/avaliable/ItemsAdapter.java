/*
 * Adapter for the available fonts list: it creates font row holders and binds each row to the font
 * at the same position in its item list.
 */
package ru.lanvelin.app.fragment.settings.font.avaliable;

import android.view.ViewGroup;

import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class ItemsAdapter extends RecyclerViewAdapter<ItemHolder, KeyboardAbcFont> {

    @Override
    public ItemHolder getNewViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The position indexes directly into getItems(), so it must lie within the current item
        // list.
        holder.onBind(position, getItems().get(position));
    }
}
