/*
 * Builds a search URL from the base URL in string resources, adding the query as q and appId as
 * source; appendQueryParameter encodes both values.
 */
package ru.lanvelin.app.view.webview;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import ru.lanvelin.app.R;

public class SearchSpoofingAssistant
{

    public Uri buildUri(String appId, String query)
    {
        return Uri.parse(Utils.getApp().getString(R.string.search_engine_base_url))
                .buildUpon()
                .appendQueryParameter("q", query)
                .appendQueryParameter("source", appId)
                .build();
    }
}
