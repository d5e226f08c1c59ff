/*
 * Shows the app's web view in a vertical linear layout, with a button that opens the web view's
 * current URL in another app through an ACTION_VIEW intent. Both views come from an inflated
 * layout and are bound by ButterKnife in init. getEngine exposes the web view, so callers load
 * pages on the same instance the button reads.
 */
package ru.lanvelin.app.view.keyboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;

import ru.lanvelin.app.R;
import ru.lanvelin.app.view.webview.AppWebView;

public class KeyboardWebView extends LinearLayout
{


    //--------------------------------------------------------------------------------------------
    //
    //
    //  VIEWS
    //
    //
    //--------------------------------------------------------------------------------------------

    @BindView(R.id.app_web_view)
    AppWebView webView;


    @BindView(R.id.custom_browser_button)
    View customBrowserButton;
    //--------------------------------------------------------------------------------------------


    //--------------------------------------------------------------------------------------------
    //
    //
    //  CONSTRUCTOR
    //
    //
    //--------------------------------------------------------------------------------------------

    public KeyboardWebView(Context context)
    {
        this(context, null);
    }


    public KeyboardWebView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public KeyboardWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }


    public KeyboardWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // Every shorter constructor ends here, so init runs once per instance.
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
        LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_webview, this, true);
        // Must follow inflation, so that both bound ids exist when the fields and the click
        // handler are wired.
        ButterKnife.bind(this);

        setOrientation(VERTICAL);
    }

    //--------------------------------------------------------------------------------------------



    @OnClick(R.id.custom_browser_button)
    protected void onCustomBrowserClick()
    {
        // When no URL is set, the click does nothing.
        if (getEngine().getUrl() == null)
        {
            return;
        }
        // The URL is read again here, so the intent opens whatever the web view reports at click
        // time. The activity is started through ActivityUtils rather than this view's context.
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getEngine().getUrl()));
        ActivityUtils.startActivity(openUrlIntent);
    }



    public AppWebView getEngine()
    {
        // Returns the bound view, the same instance the button's handler reads the URL from.
        return webView;
    }
}
