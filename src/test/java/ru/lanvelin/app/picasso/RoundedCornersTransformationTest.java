/*
 * Checks, under Robolectric's native graphics, that RoundedCornersTransformation with radius 10,
 * second argument 0 and CornerType.TOP makes the two top corners of a solid red 40×40 bitmap
 * transparent, while the bottom corners and the centre stay red.
 */
package ru.lanvelin.app.picasso;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest {

    @Test
    public void topCornerTypeRoundsOnlyTheTopCorners() {
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        Bitmap result = new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP).transform(source);

        // Pixels (0,0) and (39,0) lie outside the 10-pixel arcs of the top corners. The bottom
        // corners (0,39) and (39,39) are not rounded by TOP.
        assertEquals(Color.TRANSPARENT, result.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, result.getPixel(39, 0));
        assertEquals(Color.RED, result.getPixel(0, 39));
        assertEquals(Color.RED, result.getPixel(39, 39));
        assertEquals(Color.RED, result.getPixel(20, 20));
    }
}
