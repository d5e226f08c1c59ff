/*
 * Base RecyclerView adapter that owns its item list and routes row clicks back to items.
 * Subclasses only create holders. onCreateViewHolder points each holder's clickListener at this
 * adapter, the holder reports its adapter position when tapped, and onItemViewClick looks the item
 * up and passes it to the IClickListener.
 */
package ru.lanvelin.app.view.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerViewAdapter<VH extends RecyclerViewHolder, T> extends RecyclerView.Adapter<VH> {
    public interface IClickListener<T> {
        void onItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();

    private IClickListener<T> clickListener;

    public abstract VH getNewViewHolder(ViewGroup parent, int viewType);

    public void setClickListener(IClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void onItemViewClick(int position) {
        if (clickListener != null) {
            // The item is looked up at click time, so it reflects the list as it is then.
            clickListener.onItemClick(items.get(position));
        }
    }

    public void add(T item) {
        items.add(item);
        // Only the new last row is announced, so the existing rows are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(Collection<T> newItems) {
        items.addAll(newItems);
        // A full refresh follows a bulk add; an empty collection still triggers it.
        notifyDataSetChanged();
    }

    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live list, so changes made through it skip the notify calls and the
        // RecyclerView is not told of them.
        return items;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = getNewViewHolder(parent, viewType);
        // This back-link is what lets a holder's click reach onItemViewClick.
        holder.clickListener = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
