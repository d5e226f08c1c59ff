/*
 * Thin wrapper over android.util.Log that puts one shared TAG on every message, so callers pass
 * only the text and all app output can be filtered by that tag.
 */
package ru.lanvelin.app.util;

public class Log
{
    private static final String TAG = "Lanvelin";

    public static void d(String message)
    {
        android.util.Log.d(TAG, message);
    }

    public static void i(String message)
    {
        android.util.Log.i(TAG, message);
    }

    public static void e(String message)
    {
        android.util.Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable)
    {
        android.util.Log.e(TAG, message, throwable);
    }

    public static void e(Throwable throwable)
    {
        // getMessage can be null; String.valueOf turns that into the text "null", so a message
        // string is always passed.
        android.util.Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void w(String message, Throwable throwable)
    {
        android.util.Log.w(TAG, message, throwable);
    }
}
