/*
 * Settings screen for keyboard commands with two SettingsItemView entries, emoji-and-words and hot
 * keys. Both entries report clicks to this fragment. The fragment tells them apart by reference
 * and forwards each click to an IListener. That listener is taken in onAttach from the parent
 * fragment, or else from the host context.
 */
package ru.lanvelin.app.fragment.keyboard.builder.command;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import ru.lanvelin.app.R;
import ru.lanvelin.app.fragment.keyboard.builder.KeyboardBuilderFragment;
import ru.lanvelin.app.view.SettingsItemView;

public class KeyboardCommandsFragment extends KeyboardBuilderFragment implements SettingsItemView.IListener {

    @BindView(R.id.emoji_and_words_button)
    SettingsItemView emojiAndWordsBtn;

    @BindView(R.id.hot_keys_button)
    SettingsItemView hotKeysBtn;

    /**
     * Null when neither the parent fragment nor the context implements IListener.
     */
    private IListener listener;

    public static KeyboardCommandsFragment newInstance(int keyboardInfoId) {
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_KEY_KEYBOARD_INFO_ID, keyboardInfoId);
        KeyboardCommandsFragment fragment = new KeyboardCommandsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the context, so a nested screen reports to the
        // fragment that holds it.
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both entries send their clicks to onSettingsItemViewClick on this fragment.
        emojiAndWordsBtn.setListener(this);
        hotKeysBtn.setListener(this);
    }

    @Override
    public void onSettingsItemViewClick(SettingsItemView settingsItemView) {
        // Clicks are dropped when onAttach found no listener.
        if (listener == null) {
            return;
        }
        // The comparison is by reference, so only these two bound views are routed and any other
        // SettingsItemView is ignored.
        if (settingsItemView == emojiAndWordsBtn) {
            listener.onSettingsEmojiAndWordsClick(this);
        } else if (settingsItemView == hotKeysBtn) {
            listener.onSettingsHotkeysClick(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_keyboard_commands;
    }

    /**
     * Слушатель нажатий на пункты настроек команд клавиатуры
     */
    public interface IListener {

        void onSettingsEmojiAndWordsClick(KeyboardCommandsFragment keyboardCommandsFragment);

        void onSettingsHotkeysClick(KeyboardCommandsFragment keyboardCommandsFragment);
    }
}
