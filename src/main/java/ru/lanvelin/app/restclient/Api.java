/*
 * Lazily created singleton that fetches the keyboard background list with OkHttp and passes the
 * parsed JSON array to a callback on the UI thread.
 */
package ru.lanvelin.app.restclient;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import ru.lanvelin.app.R;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.util.Log;

public class Api {

    private static Api instance;

    public static Api instance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Read from a string resource when the instance is built, so the application context must be
     * available by then. Paths are appended directly, so the value must end with a separator.
     */
    private String baseUrl = AppUtil.getApplicationContext().getString(R.string.api_base_url);

    public void sendGetKeyboardBackgroundsRequest(IJSONArrayCallback callback) {
        Request request = new Request.Builder().url(baseUrl + "keyboard/backgrounds").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure is only logged; the callback is not called.
                Log.e("Keyboard backgrounds request failed", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read on OkHttp's background thread, whatever the status code, before
                // work moves to the UI thread.
                String body = response.body().string();
                ThreadUtils.runOnUiThread(() -> {
                    try {
                        callback.onResponse(new JSONArray(body));
                    } catch (JSONException e) {
                        // A body that is not a JSON array is logged, and the callback is skipped.
                        Log.e("Keyboard backgrounds response is not a JSON array", e);
                    }
                });
            }
        });
    }

    public interface IJSONArrayCallback {
        void onResponse(JSONArray response);
    }
}
