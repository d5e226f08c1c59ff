/*
 * Shows keyboard background images fetched from the API and a seek bar for button background
 * opacity, and reports the user's choices to a listener. onAttach takes the listener from the
 * parent fragment or, failing that, from the host context. onCreate makes the adapter.
 * onViewCreated attaches the adapter, shows the loading view, starts the request and seeds the
 * seek bar from keyboardInfo. An image tap and the end of a seek bar drag are each forwarded to
 * the listener with this fragment as the source.
 */
package ru.lanvelin.app.fragment.keyboard.builder.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ru.lanvelin.app.R;
import ru.lanvelin.app.fragment.keyboard.builder.KeyboardBuilderFragment;
import ru.lanvelin.app.restclient.Api;
import ru.lanvelin.app.view.recyclerview.RecyclerViewAdapter;

public class KeyboardThemesFragment extends KeyboardBuilderFragment implements RecyclerViewAdapter.IClickListener<ImageModel>, SeekBar.OnSeekBarChangeListener {

    /**
     * The keyboard info id goes into the arguments bundle under the base fragment's key, so it is
     * kept when the system recreates the fragment.
     */
    public static KeyboardThemesFragment newInstance(int keyboardInfoId) {

        Bundle args = new Bundle();
        args.putInt(ARGUMENT_KEY_KEYBOARD_INFO_ID, keyboardInfoId);
        KeyboardThemesFragment fragment = new KeyboardThemesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.loading)
    View loadingView;

    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IListener listener;
    private ItemsAdapter adapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment that implements IListener is chosen over the host activity; if neither
        // implements it, listener stays null and choices are dropped.
        Fragment parent = getParentFragment();

        if (parent instanceof IListener) {
            listener = (IListener) parent;
        } else if (context instanceof IListener) {
            listener = (IListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate rather than with the view, so the same adapter instance stays in use
        // across view recreations.
        adapter = new ItemsAdapter();
        adapter.setClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays visible until the backgrounds response arrives and the callback hides it.
        loadingView.setVisibility(View.VISIBLE);

        recyclerView.setAdapter(adapter);

        Api.instance().sendGetKeyboardBackgroundsRequest(response -> {

            List<ImageModel> images = new ArrayList<>();

            // Each element of the response array becomes one ImageModel, in array order.
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.optJSONObject(i);
                ImageModel model = new ImageModel(jsonObject);
                images.add(model);
            }

            // Clearing before adding replaces the list, so when the view is recreated and the
            // request runs again the entries are not duplicated.
            adapter.removeAll();
            adapter.addAll(images);

            loadingView.setVisibility(View.GONE);
        });

        // Seeds the bar with the stored opacity; only onStopTrackingTouch reports values, so this
        // setProgress and positions passed during a drag are never sent.
        seekBar.setProgress(keyboardInfo.getBackgroundOpacityButtons());
        seekBar.setOnSeekBarChangeListener(this);

    }


    @Override
    public void onItemClick(ImageModel model) {
        if (listener != null) {
            listener.onBackgroundImagePicked(this, model);
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Reports once per drag, when the finger lifts, using the bar's final progress.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onBackgroundButtonsOpacityPicked(this, seekBar.getProgress());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keyboard_themes;
    }


    /**
     * Both callbacks pass the calling fragment so the host can tell where a choice came from.
     */
    public interface IListener {
        void onBackgroundImagePicked(KeyboardThemesFragment fragment, ImageModel model);

        void onBackgroundButtonsOpacityPicked(KeyboardThemesFragment fragment, int value);
    }

}
