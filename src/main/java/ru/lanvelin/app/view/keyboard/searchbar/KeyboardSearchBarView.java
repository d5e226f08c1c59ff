/*
 * Search bar shown inside the keyboard: a switch button, a text input and a search button,
 * inflated from a layout and bound through ButterKnife. Clicks on the two buttons, focus changes
 * of the input and the input's editor action are each sent to every registered IListener; the
 * editor action counts as a search click. Other code reads the input's text and focus through the
 * getters. MagicKeyboardService calls isInputHasFocus to decide whether typed keys go into this
 * input instead of the host app.
 */
package ru.lanvelin.app.view.keyboard.searchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.concurrent.ConcurrentLinkedQueue;

import ru.lanvelin.app.R;

public class KeyboardSearchBarView extends LinearLayout
{

    public interface IListener
    {
        void onKeyboardSearchBarSwitchClick(KeyboardSearchBarView view);

        void onKeyboardSearchBarSearchClick(KeyboardSearchBarView view);

        void onKeyboardSearchBarInputFocusChange(KeyboardSearchBarView view);
    }


    //--------------------------------------------------------------------------------------------
    //
    //
    //  VIEWS
    //
    //
    //--------------------------------------------------------------------------------------------

    @BindView(R.id.search_bar_switch_button)
    ImageView switchButton;


    /**
     * Both view fields are filled by ButterKnife.bind in init and are null before that.
     */
    @BindView(R.id.search_bar_input)
    EditText inputView;
    //--------------------------------------------------------------------------------------------


    private ConcurrentLinkedQueue<IListener> listeners = new ConcurrentLinkedQueue<>();


    //--------------------------------------------------------------------------------------------
    //
    //
    //  CONSTRUCTOR
    //
    //
    //--------------------------------------------------------------------------------------------

    public KeyboardSearchBarView(Context context)
    {
        this(context, null);
    }


    public KeyboardSearchBarView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public KeyboardSearchBarView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // A defStyleAttr or defStyleRes of 0 means no default style is applied.
        this(context, attrs, defStyleAttr, 0);
    }


    public KeyboardSearchBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // The four-argument LinearLayout constructor needs API 21 or later.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  INIT
    //
    //
    //--------------------------------------------------------------------------------------------

    protected void init(AttributeSet attrs)
    {
        // INFLATE LAYOUT
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_search_bar, this, true);
        // Must follow inflation: bind looks the ids up among the children just added, and it also
        // wires the two @OnClick methods.
        ButterKnife.bind(this);

        setOrientation(HORIZONTAL);

        // Fires both when focus is gained and when it is lost. Listeners get only the view, so
        // they must call isInputHasFocus to learn which one happened.
        inputView.setOnFocusChangeListener((v, hasFocus) -> {
            for (IListener listener : listeners)
            {
                listener.onKeyboardSearchBarInputFocusChange(this);
            }
        });

        // Search action of the input works as the search button
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            // Every actionId is handled this way, not only IME_ACTION_SEARCH.
            onSearchClick();
            // Returning true tells the framework the action is consumed.
            return true;
        });
    }

    //--------------------------------------------------------------------------------------------


    @OnClick(R.id.search_bar_switch_button)
    protected void onSwitchClick()
    {
        // The ButterKnife binding calls this when the switch button is clicked.
        for (IListener listener : listeners)
        {
            listener.onKeyboardSearchBarSwitchClick(this);
        }
    }


    @OnClick(R.id.search_bar_search_button)
    protected void onSearchClick()
    {
        for (IListener listener : listeners)
        {
            listener.onKeyboardSearchBarSearchClick(this);
        }
    }


    /**
     * There is no duplicate check, so a listener added twice is called twice.
     */
    public void addListener(IListener listener)
    {
        listeners.add(listener);
    }


    public void setSwitchButtonIcon(int iconResId)
    {
        switchButton.setImageResource(iconResId);
    }


    public EditText getInputView()
    {
        // Returns the live EditText, so callers can edit its text directly, as
        // MagicKeyboardService does.
        return inputView;
    }


    public String getInputValue()
    {
        return inputView.getText().toString();
    }


    public boolean isInputHasFocus()
    {
        // True only while the input itself holds focus.
        return inputView.hasFocus();
    }


    public void clearInputFocus()
    {
        // After this, isInputHasFocus returns false, so keyboard keys go back to the host field,
        // and the focus listeners are told of the change.
        inputView.clearFocus();
    }
}
