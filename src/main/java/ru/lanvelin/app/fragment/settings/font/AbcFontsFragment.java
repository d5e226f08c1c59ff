/*
 * Base class for font list screens. It asks the subclass factory for an adapter once in onCreate
 * and attaches that adapter to the bound recycler view in onViewCreated. Subclasses reach the
 * adapter through getAdapter and may return a different layout.
 */
package ru.lanvelin.app.fragment.settings.font;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.fragment.BaseFragment;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public abstract class AbcFontsFragment<T extends RecyclerViewAdapter> extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private T mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subclass's onCreate runs this first through super, so getAdapter already returns the
        // new adapter there.
        mAdapter = getNewAdapterInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setAdapter(mAdapter);
    }

    public T getAdapter() {
        return mAdapter;
    }

    /**
     * Called from onCreate, before any view exists.
     */
    protected abstract T getNewAdapterInstance();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_current_abc_fonts;
    }
}
