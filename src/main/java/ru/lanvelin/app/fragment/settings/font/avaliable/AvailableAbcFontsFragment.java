/*
 * Lists the fonts that can still be added to the keyboard's rotation: each available font whose
 * layout class name matches no current font. refresh rebuilds this list from KeyboardAbcFont every
 * time the view is created and shows a placeholder when nothing is left. A tap asks the listener,
 * taken from the parent fragment or the host, to add that font. It reuses the base adapter setup
 * but supplies its own layout.
 */
package ru.lanvelin.app.fragment.settings.font.avaliable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.fragment.settings.font.AbcFontsFragment;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class AvailableAbcFontsFragment extends AbcFontsFragment<ItemsAdapter> implements RecyclerViewAdapter.IClickListener<KeyboardAbcFont> {

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static AvailableAbcFontsFragment newInstance() {

        Bundle args = new Bundle();

        AvailableAbcFontsFragment fragment = new AvailableAbcFontsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.no_records_info)
    View noRecordsView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IListener mListener;

    @Override
    protected ItemsAdapter getNewAdapterInstance() {
        return new ItemsAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment listener takes precedence over the host context; if neither matches,
        // mListener stays null.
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

        // Works because super.onCreate has already built the adapter through
        // getNewAdapterInstance.
        getAdapter().setClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base class has attached the adapter, so the rebuilt list appears at once.
        refresh();
    }

    /**
     * Clears the adapter and refills it. Every available font is compared with every current font.
     * For example, available A, B, C with current B leaves A and C.
     */
    public void refresh() {

        getAdapter().removeAll();

        List<KeyboardAbcFont> availableFontList = KeyboardAbcFont.getAllAvailableFonts();
        List<KeyboardAbcFont> currentFonts = KeyboardAbcFont.getAllCurrent();

        List<KeyboardAbcFont> fontsToAdd = new ArrayList<>();

        for (KeyboardAbcFont availableFont : availableFontList) {

            boolean add = true;

            for (KeyboardAbcFont currentFont : currentFonts) {
                // Fonts match on layout class name alone; the first match is enough to exclude a
                // font, so the inner loop stops there.
                if (availableFont.getLayoutClassName().equals(currentFont.getLayoutClassName())) {
                    add = false;
                    break;
                }
            }

            if (add) {
                fontsToAdd.add(availableFont);
            }

        }

        getAdapter().addAll(fontsToAdd);

        // Checked after addAll, so the placeholder shows when there are no available fonts or when
        // all of them are already current.
        if (getAdapter().getItemCount() == 0) {
            noRecordsView.setVisibility(View.VISIBLE);
        } else {
            noRecordsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(KeyboardAbcFont font) {
        if (mListener != null) {
            // The clicked font stays in this list until refresh runs again.
            mListener.onFontAddToRotationRequest(font);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_available_abc_fonts;
    }

    public interface IListener {
        void onFontAddToRotationRequest(KeyboardAbcFont font);
    }
}
