package ru.lanvelin.app.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AppWebView extends WebView
{

    /**
     * The only constructor takes attrs, as layout inflation supplies.
     */
    public AppWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Open the pages inside this view, not in an outside browser
        setWebViewClient(new WebViewClient());
    }
}
