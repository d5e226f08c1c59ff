/*
 * Drives a real MagicKeyboardService through KeyboardServiceHost with touch presses and checks
 * several results: the text that reaches the EditText, the editor action sent, the enter key's
 * icon for each imeOptions value, switching between layouts (symbols, emoji, ABC fonts) and the
 * colour of the print keys. Each test starts from a fresh database, because the static
 * SQLiteHelper instance would otherwise carry preferences written by one test into the next.
 */
package ru.lanvelin.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.lanvelin.app.service.KeyboardServiceHost.find;
import static ru.lanvelin.app.service.KeyboardServiceHost.longPress;
import static ru.lanvelin.app.service.KeyboardServiceHost.press;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.view.keyboard.key.AllCapsKeyView;
import ru.lanvelin.app.view.keyboard.key.BackspaceKeyView;
import ru.lanvelin.app.view.keyboard.key.EmojiKeyView;
import ru.lanvelin.app.view.keyboard.key.IMEActionKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchAbcFontKeyView;
import ru.lanvelin.app.view.keyboard.key.SwitchLayoutKeyView;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnMiddleAgesKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcRuKeysLayout;

@RunWith(RobolectricTestRunner.class)
public class MagicKeyboardServiceTest {

    private static final int TEXT = InputType.TYPE_CLASS_TEXT;

    /**
     * Clears the SQLiteHelper instance so that the current ABC layout, cached fonts and current
     * keyboard info set by an earlier test are not seen here.
     */
    @Before
    public void freshDatabase() {
        KeyboardServiceHost.freshDatabase();
    }

    @Test
    public void typingCapsBackspaceAndEnter() {
        KeyboardServiceHost host = new KeyboardServiceHost(TEXT, EditorInfo.IME_ACTION_SEARCH);
        // The field starts with one-shot caps, so "h" comes out upper case and caps drops after
        // it, giving "Hi".
        press(host.key("h"));
        press(host.key("i"));
        assertEquals("Hi", host.text());

        AllCapsKeyView shift = host.key(AllCapsKeyView.class);
        // A long press locks caps, so both following letters are capitals: "Hi" + "HI".
        longPress(shift);
        press(host.key("h"));
        press(host.key("i"));
        assertEquals("HiHI", host.text());

        // Backspace deletes exactly one character: "HiHI" becomes "HiH".
        press(host.key(BackspaceKeyView.class));
        assertEquals("HiH", host.text());

        List<Integer> actions = new ArrayList<>();
        // Records each action id the enter key sends to the field, so the test can check that
        // exactly one SEARCH action arrives.
        host.field.setOnEditorActionListener((v, actionId, event) -> actions.add(actionId));
        IMEActionKeyView enter = host.key(IMEActionKeyView.class);
        // The enter key's icon is checked by the resource id its ImageView drawable was created
        // from: SEARCH gives LABEL_DRAWABLE_SEARCH.
        assertEquals(IMEActionKeyView.LABEL_DRAWABLE_SEARCH,
            shadowOf(find(enter, ImageView.class).get(0).getDrawable()).getCreatedFromResId());
        press(enter);
        assertEquals(List.of(EditorInfo.IME_ACTION_SEARCH), actions);

        KeyboardServiceHost done = new KeyboardServiceHost(TEXT, EditorInfo.IME_ACTION_DONE);
        // With IME_ACTION_DONE, the drawable comes from LABEL_DRAWABLE_NONE instead.
        assertEquals(IMEActionKeyView.LABEL_DRAWABLE_NONE,
            shadowOf(find(done.key(IMEActionKeyView.class), ImageView.class).get(0).getDrawable()).getCreatedFromResId());

        // In a multi-line field with no action, enter inserts a newline. "a" under one-shot caps
        // then enter gives "A\n".
        KeyboardServiceHost multiLine = new KeyboardServiceHost(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        press(multiLine.key("a"));
        press(multiLine.key(IMEActionKeyView.class));
        assertEquals("A\n", multiLine.text());
    }

    @Test
    public void symbolsAndEmojiLayouts() {
        KeyboardServiceHost host = new KeyboardServiceHost(TEXT, 0);
        // On the ABC layout, the first shown SwitchLayoutKeyView is the one that opens the symbols
        // layout.
        press(host.key(SwitchLayoutKeyView.class)); // "@"
        press(host.key("1"));
        assertEquals("1", host.text());

        SwitchLayoutKeyView emojiSwitch = null;
        // Keeps the last shown switch key of emoji type. If there is none, emojiSwitch stays null
        // and press fails when it reads the width.
        for (SwitchLayoutKeyView key : find(host.keyboard, SwitchLayoutKeyView.class)) {
            if (key.isShown() && key.getKeysLayoutType() == SwitchLayoutKeyView.ITypes.TYPE_LAYOUT_EMOJI) emojiSwitch = key;
        }
        press(emojiSwitch);
        EmojiKeyView emoji = host.key(EmojiKeyView.class);
        press(emoji);
        // The emoji key appends exactly its print text after the "1".
        assertEquals("1" + emoji.getPrint(), host.text());

        // The first shown switch key on the emoji layout leads back to ABC. "b" stays lower case
        // because "1" consumed the one-shot caps.
        press(host.key(SwitchLayoutKeyView.class)); // ABC
        press(host.key("b")); // "1" used up the one-shot caps
        assertEquals("1" + emoji.getPrint() + "b", host.text());
    }

    @Test
    public void fontKeySwitchesAbcLayouts() {
        KeyboardServiceHost host = new KeyboardServiceHost(TEXT, 0);
        // The font key replaces AbcEnKeysLayout with AbcEnMiddleAgesKeysLayout and stores the
        // choice in the cached Preferences.
        press(host.key(SwitchAbcFontKeyView.class));
        assertEquals(AbcEnMiddleAgesKeysLayout.class.getName(), Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName());
        // This press turns off the one-shot caps, so the next key prints its lower-case text.
        press(host.key(AllCapsKeyView.class));
        press(host.key("\uD835\uDD1E"));
        assertEquals("\uD835\uDD1E", host.text()); // 𝔞

        // A second press goes back to AbcEnKeysLayout, so with these two fonts the key alternates
        // between them.
        press(host.key(SwitchAbcFontKeyView.class));
        assertEquals(AbcEnKeysLayout.class.getName(), Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName());

        // Caching a KeyboardAbcFont for AbcRuKeysLayout adds that layout to the cycle. Starting
        // from AbcEnKeysLayout, two presses reach it.
        new KeyboardAbcFont(AbcRuKeysLayout.class.getName(), 2).cache();
        press(host.key(SwitchAbcFontKeyView.class));
        press(host.key(SwitchAbcFontKeyView.class));
        assertEquals(AbcRuKeysLayout.class.getName(), Preferences.getFromCacheOrNew().getCurrentAbcKeyboardLayoutClassName());
        press(host.key(AllCapsKeyView.class));
        press(host.key("й"));
        // The earlier character survives the layout switches, and "й" is appended in lower case.
        assertEquals("\uD835\uDD1Eй", host.text());
    }

    @Test
    public void printKeysUseTheCurrentKeyboardCharactersColour() {
        // Row 2 of TableKeyboardInfo is made current and cached before the host exists, so the
        // service builds its keys with it.
        KeyboardInfo night = new TableKeyboardInfo().select(2);
        Preferences.getFromCacheOrNew().setCurrentKeyboardInfo(night).cache();
        KeyboardServiceHost host = new KeyboardServiceHost(TEXT, 0);
        TextView label = find(host.key("q"), AppCompatTextView.class).get(0);
        assertEquals(night.getCharactersColor().getHexColor(), label.getCurrentTextColor());
        // Guards against a pass by default: the label must not carry the characters colour of row
        // 1.
        assertNotEquals(new TableKeyboardInfo().select(1).getCharactersColor().getHexColor(), label.getCurrentTextColor());
    }
}
