/*
 * Shows the settings screen and passes taps on its font management item to a listener. onAttach
 * takes the listener from the parent fragment first, then from the host context. onViewCreated
 * makes this fragment the item view's listener, and the click callback checks the tapped view
 * before notifying anyone.
 */
package ru.lanvelin.app.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.fragment.BaseFragment;
import ru.lanvelin.app.view.SettingsItemView;

public class SettingsFragment extends BaseFragment implements SettingsItemView.IListener {

    /**
     * The bundle is empty; setting it still gives the fragment an arguments object.
     */
    public static SettingsFragment newInstance() {

        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private IListener mListener;

    @BindView(R.id.font_management_button)
    SettingsItemView settingsItemView;

    public SettingsFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();

        // mListener stays null when neither the parent nor the context implements IListener.
        if (parent instanceof IListener) {
            mListener = (IListener) parent;
        } else if (context instanceof IListener) {
            mListener = (IListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set on every view creation, because the bound item view is new each time.
        settingsItemView.setListener(this);
    }

    @Override
    public void onSettingsItemViewClick(SettingsItemView view) {

        // With no listener, clicks are ignored.
        if (mListener == null) {
            return;
        }

        // Only item views flagged for font management are forwarded; clicks on other items do
        // nothing.
        if (view.isForFontManagement()) {
            mListener.onSettingsFontManagementClick(this);
        }

    }

    public interface IListener {
        void onSettingsFontManagementClick(SettingsFragment fragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settings;
    }
}
