/*
 * Smooth scroller that ends with the target view centered in the RecyclerView instead of aligned
 * to an edge; snapPreference is ignored.
 */
package ru.lanvelin.app.view.recyclerview.scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterLinearSmoothScroller extends LinearSmoothScroller {

    public CenterLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Box center minus view center. Example: box 0..1000 and view 1200..1400 give 500 - 1300 =
        // -800.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
