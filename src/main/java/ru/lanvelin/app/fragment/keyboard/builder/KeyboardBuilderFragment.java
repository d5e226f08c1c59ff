/*
 * Base for keyboard-builder screens: onCreate reads a keyboard info id from the fragment arguments
 * and loads the matching KeyboardInfo record into keyboardInfo, which subclasses read once
 * super.onCreate has returned.
 */
package ru.lanvelin.app.fragment.keyboard.builder;

import android.os.Bundle;

import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.fragment.BaseFragment;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class KeyboardBuilderFragment<T> extends BaseFragment {

    public static final String ARGUMENT_KEY_KEYBOARD_INFO_ID = "keyboard_info_id";

    public KeyboardInfo keyboardInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclass newInstance factories put this key; Bundle.getInt returns 0 if it is absent.
        int keyboardInfoId = getArguments().getInt(ARGUMENT_KEY_KEYBOARD_INFO_ID);
        TableKeyboardInfo table = new TableKeyboardInfo();
        this.keyboardInfo = table.select(keyboardInfoId);
    }
}
