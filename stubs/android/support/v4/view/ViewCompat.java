/*
 * Stand-in for the pre-AndroidX support-library class android.support.v4.view.ViewCompat, of which
 * viewpropertyobjectanimator 1.4.5 calls only isAttachedToWindow(View). Hands on to androidx.core.view.ViewCompat.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }
}
