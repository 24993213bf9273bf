/*
 * Crops a bitmap to its centred square and paints that square through a circle into a new ARGB
 * bitmap, leaving the source bitmap as it was.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Round images: a bitmap cropped to the largest circle in its middle.
 */
public class GlideCircleTransform {

    /** The circle of the bitmap's shorter side, outside it transparent; null for null. */
    public static Bitmap circleCrop(Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 300x200 source, size is 200, x is 50 and y is 0, so the middle 200x200 square is
        // taken.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Both bitmaps are size x size with the same origin, so the shader maps the square
        // one-to-one onto the result.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // A circle centred at (r, r) with radius r touches all four edges. Pixels outside it keep
        // the new bitmap's transparent fill.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }
}
