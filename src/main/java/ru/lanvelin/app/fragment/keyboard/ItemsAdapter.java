/*
 * Adapter that shows KeyboardInfo rows by creating an ItemHolder for each new view; binding and
 * storage come from the superclass.
 */
package ru.lanvelin.app.fragment.keyboard;

import android.view.ViewGroup;

import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class ItemsAdapter extends RecyclerViewAdapter<ItemHolder, KeyboardInfo> {

    @Override
    public ItemHolder getNewViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent, viewType);
    }
}
