/*
 * Adapter for the current-fonts list. Every row gets the same view type, chosen by the edit flag,
 * and the adapter holds the checked fonts that edit rows and the fragment share.
 */
package ru.lanvelin.app.fragment.settings.font.current;

import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ItemsAdapter extends RecyclerViewAdapter<RecyclerViewHolder<KeyboardAbcFont>, KeyboardAbcFont> {

    private static final int TYPE_NORMAL = 0, TYPE_EDIT = 1;

    final CurrentAbcFontsFragment fragment;

    /**
     * Fonts ticked in edit mode; as a HashSet, membership relies on KeyboardAbcFont's equals and
     * hashCode.
     */
    final Set<KeyboardAbcFont> checkedFonts = new HashSet<>();

    private boolean editMode;

    public ItemsAdapter(CurrentAbcFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerViewHolder<KeyboardAbcFont> getNewViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDIT) {
            return new ItemHolderEdit(parent, viewType);
        }
        return new ItemHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return editMode ? TYPE_EDIT : TYPE_NORMAL;
    }

    public void setEditMode(boolean editMode) {
        // Switching in either direction drops all ticks and rebinds every row, so the rows are
        // rebuilt with the holder type for the new mode.
        this.editMode = editMode;
        checkedFonts.clear();
        notifyDataSetChanged();
    }
}
