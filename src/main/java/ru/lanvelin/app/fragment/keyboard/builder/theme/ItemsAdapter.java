/*
 * Adapter for background image rows; getNewViewHolder builds a theme ItemHolder for each row,
 * whatever the view type.
 */
package ru.lanvelin.app.fragment.keyboard.builder.theme;

import android.view.ViewGroup;

import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class ItemsAdapter extends RecyclerViewAdapter<ItemHolder, ImageModel> {

    @Override
    public ItemHolder getNewViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent, viewType);
    }
}
