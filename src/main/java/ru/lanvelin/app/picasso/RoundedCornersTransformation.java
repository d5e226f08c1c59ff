/*
 * Picasso transformation that redraws a loaded bitmap, inset by a margin, with rounded corners on
 * all four sides or on the top two only.
 */
package ru.lanvelin.app.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import ru.lanvelin.app.util.AppUtil;

public class RoundedCornersTransformation implements Transformation {

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius) {
        this(radius, 0, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = AppUtil.createNiceBitmap(width, height);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source is painted through a shader, so its pixels show only inside the shapes drawn
        // below.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Example: for a 100×60 source with margin 4 and radius 8, the rounded rect spans
        // (4,4)-(96,56), and a plain rect from y=12 to y=56 then covers the two lower rounded
        // corners.
        if (cornerType == CornerType.TOP) {
            // square off the bottom corners
            canvas.drawRect(new RectF(margin, margin + radius, width - margin, height - margin), paint);
        }
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so the key names every parameter that changes the
        // output.
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
