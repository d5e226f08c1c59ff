/*
 * Base row holder that inflates its layout into the parent without attaching it and binds the
 * row's fields with ButterKnife. It reports taps on the whole row to the adapter that created it.
 * Subclasses fill the row in onBind.
 */
package ru.lanvelin.app.view.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    protected RecyclerViewAdapter clickListener;

    public RecyclerViewHolder(ViewGroup parent, int viewType, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> {
            // clickListener is null until the adapter sets it in onCreateViewHolder.
            if (clickListener != null) {
                clickListener.onItemViewClick(getAdapterPosition());
            }
        });
    }

    public abstract void onBind(int position, T item);
}
