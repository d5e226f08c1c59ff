/*
 * Shows four color lists, one each for keyboard background, button background, characters and
 * icons. onViewCreated fills each list from the material color table, flags the color whose id
 * matches that slot's stored id in keyboardInfo, and scrolls to it. A click listener tied to the
 * list's index forwards the clicked color to the matching IListener method. The listener is found
 * in onAttach on the parent fragment, or else on the host context. keyboardInfo comes from the
 * base class onCreate, which runs before onViewCreated.
 */
package ru.lanvelin.app.fragment.keyboard.builder.color;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindViews;

import java.util.List;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.database.table.TableMaterialColors;
import ru.lanvelin.app.fragment.keyboard.builder.KeyboardBuilderFragment;
import ru.lanvelin.app.util.Log;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;
import ru.lanvelin.app.view.recyclerview.scroller.CenterLinearSmoothScroller;

public class KeyboardColorPickerFragment extends KeyboardBuilderFragment {

    private interface IAdapterIndexes {
        int INDEX_BACKGROUND = 0;
        int INDEX_BACKGROUND_BUTTONS = 1;
        int INDEX_CHARACTERS = 2;
        int INDEX_ICONS = 3;
    }

    /**
     * Must equal the number of ids bound into recyclerViews, because the loop in onViewCreated
     * indexes both arrays up to this value.
     */
    private static final int ADAPTER_INDEXES_SIZE = 4;

    @BindViews({
            R.id.recycler_view_1,
            R.id.recycler_view_2,
            R.id.recycler_view_3,
            R.id.recycler_view_4,
    })
    RecyclerView[] recyclerViews;

    ItemsAdapter[] adapters;

    /**
     * Stays null when neither the parent fragment nor the context implements IListener; clicks are
     * then ignored.
     */
    private IListener listener;

    public static KeyboardColorPickerFragment newInstance(int keyboardInfoId) {
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_KEY_KEYBOARD_INFO_ID, keyboardInfoId);
        KeyboardColorPickerFragment fragment = new KeyboardColorPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so a picker nested in a fragment reports to that
        // fragment rather than to the activity.
        Fragment parent = getParentFragment();
        if (parent instanceof IListener) {
            this.listener = (IListener) parent;
        } else if (context instanceof IListener) {
            this.listener = (IListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapters = new ItemsAdapter[ADAPTER_INDEXES_SIZE];
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        for (int i = 0; i < ADAPTER_INDEXES_SIZE; i++) {

            // The table is queried once per list, and the picked flag below is set on an item of
            // that list's own result.
            List<MaterialColor> selectedItems = new TableMaterialColors().selectAll();
            // Stays 0 when no color matches the stored id, so the list opens at its first item
            // with nothing flagged; if the background id matches the item at j = 3, position
            // becomes 3.
            int position = 0;
            for (int j = 0; j < selectedItems.size(); j++) {
                MaterialColor materialColor = selectedItems.get(j);
                if (isColorPickedByDefault(i, materialColor)) {
                    materialColor.setPicked();
                    position = j;
                    // Only the first matching color is flagged.
                    break;
                }
            }

            adapters[i] = new ItemsAdapter(keyboardInfo);
            adapters[i].setClickListener(new MaterialColorClickListener(i));
            recyclerViews[i].setAdapter(adapters[i]);
            adapters[i].addAll(selectedItems);

            // scrollToPosition jumps straight to the target, then the CenterLinearSmoothScroller
            // set to the same position runs from there.
            RecyclerView.SmoothScroller smoothScroller = new CenterLinearSmoothScroller(getContext());
            smoothScroller.setTargetPosition(position);
            recyclerViews[i].scrollToPosition(position);
            recyclerViews[i].getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * True only when index names one of the four slots and the color's id equals that slot's
     * stored id; for example index 2 compares with getCharactersColorId(). Any other index gives
     * false.
     */
    private boolean isColorPickedByDefault(int index, MaterialColor materialColor) {
        return (index == IAdapterIndexes.INDEX_BACKGROUND
                && materialColor.getId() == keyboardInfo.getBackgroundColorId())
                || (index == IAdapterIndexes.INDEX_BACKGROUND_BUTTONS
                && materialColor.getId() == keyboardInfo.getBackgroundButtonsColorId())
                || (index == IAdapterIndexes.INDEX_CHARACTERS
                && materialColor.getId() == keyboardInfo.getCharactersColorId())
                || (index == IAdapterIndexes.INDEX_ICONS
                && materialColor.getId() == keyboardInfo.getIconsColorId());
    }

    /**
     * Keeps the list index so that one class can route clicks from all four adapters to the right
     * IListener method.
     */
    private class MaterialColorClickListener implements RecyclerViewAdapter.IClickListener<MaterialColor> {

        final int index;

        private MaterialColorClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onItemClick(MaterialColor item) {
            // Nothing is logged or forwarded when onAttach found no listener.
            if (listener == null) {
                return;
            }
            Log.d("MaterialColor clicked: \n" + item);
            // An index outside 0 to 3 matches no case and calls nothing.
            switch (index) {
                case IAdapterIndexes.INDEX_BACKGROUND: {
                    listener.onBackgroundColorPicked(KeyboardColorPickerFragment.this, item);
                    break;
                }
                case IAdapterIndexes.INDEX_BACKGROUND_BUTTONS: {
                    listener.onBackgroundButtonsColorPicked(KeyboardColorPickerFragment.this, item);
                    break;
                }
                case IAdapterIndexes.INDEX_CHARACTERS: {
                    listener.onCharactersColorPicked(KeyboardColorPickerFragment.this, item);
                    break;
                }
                case IAdapterIndexes.INDEX_ICONS: {
                    listener.onIconsColorPicked(KeyboardColorPickerFragment.this, item);
                    break;
                }
            }
        }
    }

    /**
     * This layout has to contain the four recycler_view ids bound into recyclerViews.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keyboard_color_picker;
    }

    /**
     * Слушатель выбора цветов клавиатуры
     */
    public interface IListener {

        void onBackgroundColorPicked(KeyboardColorPickerFragment keyboardColorPickerFragment, MaterialColor item);

        void onBackgroundButtonsColorPicked(KeyboardColorPickerFragment keyboardColorPickerFragment, MaterialColor item);

        void onCharactersColorPicked(KeyboardColorPickerFragment keyboardColorPickerFragment, MaterialColor item);

        void onIconsColorPicked(KeyboardColorPickerFragment keyboardColorPickerFragment, MaterialColor item);
    }
}
