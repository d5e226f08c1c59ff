/*
 * Exercises the keyboard's search bar, using the keyboard's own keys. A query is typed into the
 * bar's input and searched in the keyboard's WebView. The tests also cover toggling between the
 * keys and the WebView, and opening the loaded URL in a browser activity. The helpers read the
 * results: keys() finds the key area that the WebView replaces, and loadedUri() parses the
 * engine's current URL.
 */
package ru.lanvelin.app.view.keyboard.searchbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.lanvelin.app.service.KeyboardServiceHost.find;
import static ru.lanvelin.app.service.KeyboardServiceHost.press;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.lanvelin.app.R;
import ru.lanvelin.app.service.KeyboardServiceHost;
import ru.lanvelin.app.view.keyboard.KeyboardView;
import ru.lanvelin.app.view.keyboard.key.AllCapsKeyView;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSearchBarViewTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity,
     * service and keyboard.
     */
    private final KeyboardServiceHost host = new KeyboardServiceHost(InputType.TYPE_CLASS_TEXT, 0);

    private View keys() {
        return find(host.keyboard, KeyboardView.class).get(0);
    }

    private Uri loadedUri() {
        // Parses the URL the WebView engine last loaded, so that tests can read its query
        // parameters.
        return Uri.parse(host.keyboard.getWebView().getEngine().getUrl());
    }

    /**
     * Pressing the bar's input sends the following key presses to the bar instead of the field.
     * With no letters, the search button is pressed on an empty query.
     */
    private void search(String... letters) {
        press(host.keyboard.findViewById(R.id.search_bar_input));
        press(host.key(AllCapsKeyView.class)); // off the one-shot caps of the input start
        for (String letter : letters) {
            press(host.key(letter));
        }
        press(host.keyboard.findViewById(R.id.search_bar_search_button));
    }

    @Test
    public void typedQueryIsSearchedInTheWebView() {
        search("c", "a", "t", "s");
        // The letters went into the search bar, so the EditText stays empty.
        assertEquals("", host.text());
        assertEquals(View.VISIBLE, host.keyboard.getWebView().getVisibility());
        assertEquals(View.GONE, keys().getVisibility());
        // The query travels in the "q" parameter, next to a "source" parameter holding the app
        // package.
        assertEquals("cats", loadedUri().getQueryParameter("q"));
        assertEquals("ru.lanvelin.app", loadedUri().getQueryParameter("source"));
        ImageView switchButton = host.keyboard.findViewById(R.id.search_bar_switch_button);
        // While the WebView shows, the switch button shows the keyboard icon.
        assertEquals(R.drawable.ic_keyboard_white_24dp, shadowOf(switchButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchButtonTogglesKeysAndWebView() {
        search("c", "a", "t", "s");
        // Each press of the switch button swaps which of the key area and the WebView is VISIBLE
        // and which is GONE.
        press(host.keyboard.findViewById(R.id.search_bar_switch_button));
        assertEquals(View.VISIBLE, keys().getVisibility());
        assertEquals(View.GONE, host.keyboard.getWebView().getVisibility());
        press(host.keyboard.findViewById(R.id.search_bar_switch_button));
        assertEquals(View.VISIBLE, host.keyboard.getWebView().getVisibility());
        assertEquals(View.GONE, keys().getVisibility());
    }

    @Test
    public void browserButtonOpensTheLoadedUrl() {
        search("c", "a", "t", "s");
        press(host.keyboard.findViewById(R.id.custom_browser_button));
        // Reads the intent that the browser button started. It must be ACTION_VIEW with the
        // WebView's current URL as its data.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(host.keyboard.getWebView().getEngine().getUrl(), intent.getDataString());
    }

    @Test
    public void browserButtonBeforeAnyPageOpensNothing() {
        // Switching to the WebView before any search leaves it with no loaded page, so the browser
        // button starts no activity.
        press(host.keyboard.findViewById(R.id.search_bar_switch_button));
        assertEquals(View.VISIBLE, host.keyboard.getWebView().getVisibility());
        press(host.keyboard.findViewById(R.id.custom_browser_button));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyQueryIsSearchedToo() {
        // An empty query still shows the WebView and loads a URL whose "q" is empty.
        search();
        assertEquals(View.VISIBLE, host.keyboard.getWebView().getVisibility());
        assertEquals("", loadedUri().getQueryParameter("q"));
    }
}
