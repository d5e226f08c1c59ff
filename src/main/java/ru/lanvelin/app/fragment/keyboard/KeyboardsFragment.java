/*
 * Lists every stored keyboard in a recycler and reports taps to a listener. The listener is
 * resolved on attach, preferring the parent fragment over the host. The adapter is created once in
 * onCreate, then attached and filled from the database each time the view is created.
 */
package ru.lanvelin.app.fragment.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.IModelClickListener;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.fragment.BaseFragment;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class KeyboardsFragment extends BaseFragment implements RecyclerViewAdapter.IClickListener<KeyboardInfo> {

    IListener listener;

    ItemsAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public static KeyboardsFragment newInstance() {
        final Bundle args = new Bundle();
        KeyboardsFragment fragment = new KeyboardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to the host context only when the parent fragment does not implement IListener;
     * if neither does, listener stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof KeyboardsFragment.IListener) {
            listener = (KeyboardsFragment.IListener) parent;
        } else if (context instanceof KeyboardsFragment.IListener) {
            listener = (KeyboardsFragment.IListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the adapter here, not in onViewCreated, lets one adapter outlive view
        // recreation on the same fragment instance.
        adapter = new ItemsAdapter();
        adapter.setClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setAdapter(adapter);
        // Reloads the rows every time the view is rebuilt, so the list reflects the table at that
        // moment.
        refresh();
    }

    public void refresh() {
        // Clearing before adding stops rows from doubling on repeated refreshes; selectAll reads
        // the table on the calling thread.
        adapter.removeAll();
        adapter.addAll(new TableKeyboardInfo().selectAll());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keyboards;
    }

    @Override
    public void onItemClick(KeyboardInfo item) {
        // Without a resolved listener, taps are ignored.
        if (listener != null) {
            listener.onModelClick(item);
        }
    }

    public interface IListener extends IModelClickListener<KeyboardInfo> {}
}
