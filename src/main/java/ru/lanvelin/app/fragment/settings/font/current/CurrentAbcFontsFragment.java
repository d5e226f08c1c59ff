/*
 * Lists the fonts returned by KeyboardAbcFont.getAllCurrent and lets the user open, delete or
 * reorder them. An ItemsAdapter switches all rows between normal and edit holders. In edit mode,
 * check boxes collect fonts into the adapter's checked set, and a drag handle starts an
 * ItemTouchHelper drag. Deletes, reorders, drags and clicks are reported to an IListener taken
 * from the parent fragment or the host, and each reorder also rewrites and caches every font's
 * order.
 */
package ru.lanvelin.app.fragment.settings.font.current;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.fragment.settings.font.AbcFontsFragment;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class CurrentAbcFontsFragment extends AbcFontsFragment<ItemsAdapter> implements RecyclerViewAdapter.IClickListener<KeyboardAbcFont> {

    public static CurrentAbcFontsFragment newInstance() {

        Bundle args = new Bundle();

        CurrentAbcFontsFragment fragment = new CurrentAbcFontsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Declared here as well as in the base class; CurrentAbcFontsFragment_ViewBinding fills both
     * fields with the same RecyclerView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * May stay null when neither the parent nor the host implements IListener; every use checks it
     * first.
     */
    private IListener mListener;

    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected ItemsAdapter getNewAdapterInstance() {
        return new ItemsAdapter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes precedence over the host activity as the listener.
        Fragment parent = getParentFragment();

        if (parent instanceof IListener) {
            mListener = (IListener) parent;
        } else if (context instanceof IListener) {
            mListener = (IListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getAdapter().setClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only vertical drags are allowed and no swipe directions are set, so onSwiped never
        // fires.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only through startDrag, which the edit row's handle triggers, and
                // never from a long press.
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder dragged, @NonNull RecyclerView.ViewHolder hovered) {
                moveFont(dragged.getAdapterPosition(), hovered.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        refresh();
    }

    public void refresh() {
        // Replaces the whole list rather than merging, so the row order follows what getAllCurrent
        // returns.
        getAdapter().removeAll();
        getAdapter().addAll(KeyboardAbcFont.getAllCurrent());
    }

    public void switchToEditMode() {
        getAdapter().setEditMode(true);
    }

    public void switchToNormalMode() {
        getAdapter().setEditMode(false);
    }

    public void performDeleteAction() {
        // Iterates over a copy because deletable fonts are removed from the adapter list inside
        // the loop. With no listener, every font is skipped and nothing is removed.
        for (KeyboardAbcFont font : new ArrayList<>(getAdapter().getItems())) {
            if (!getAdapter().checkedFonts.contains(font) || mListener == null) {
                continue;
            }
            if (font.isDeletable()) {
                mListener.onFontDeleteRequest(font);
                getAdapter().getItems().remove(font);
            } else {
                mListener.onFontDeleteImpossible(font);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    void startDrag(ItemHolderEdit holder, KeyboardAbcFont font) {
        if (mListener != null) {
            mListener.onFontStartDrag(holder, font);
        }
        // Called on the handle's ACTION_DOWN; the listener hears about the drag before it begins.
        mItemTouchHelper.startDrag(holder);
    }

    /**
     * Example: with items [A, B, C] and a move from 0 to 2, removing A gives [B, C] and inserting
     * at 2 gives [B, C, A]. The listener gets A and C, and the orders become B=0, C=1, A=2.
     */
    private void moveFont(int from, int to) {
        List<KeyboardAbcFont> fonts = getAdapter().getItems();
        // Both fonts are read before the list changes, so the listener gets the pair from the
        // original positions.
        KeyboardAbcFont draggedFont = fonts.get(from);
        KeyboardAbcFont hoveredFont = fonts.get(to);
        fonts.add(to, fonts.remove(from));
        getAdapter().notifyItemMoved(from, to);
        if (mListener != null) {
            mListener.onFontChangeOrderRequest(draggedFont, hoveredFont);
        }
        // Every font's order is rewritten and cached, not only the two that moved.
        for (int i = 0; i < fonts.size(); i++) {
            fonts.get(i).setOrder(i);
            fonts.get(i).cache();
        }
    }

    @Override
    public void onItemClick(KeyboardAbcFont font) {
        if (mListener != null) {
            mListener.onCurrentFontClick(font);
        }
        // Rebinds every row after the listener has run.
        getAdapter().notifyDataSetChanged();
    }

    public interface IListener {
        void onFontDeleteRequest(KeyboardAbcFont font);
        void onFontDeleteImpossible(KeyboardAbcFont font);
        void onFontChangeOrderRequest(KeyboardAbcFont draggedFont, KeyboardAbcFont hoveredFont);
        void onFontStartDrag(ItemHolderEdit holder, KeyboardAbcFont font);
        void onCurrentFontClick(KeyboardAbcFont font);
    }
}
