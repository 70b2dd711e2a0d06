/*
 * Recolours a drawable resource pixel by pixel into a new bitmap.
 */
package io.aida.plato.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageLoader {

    /**
     * The drawable's image with every pixel in the given colour, keeping its alpha, so its shape
     * shows in that colour.
     */
    public static Bitmap getTintedBitmap(Context context, int resourceId, int color) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resourceId);
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel keeps its top byte, the alpha, and takes the colour's lower three bytes;
            // so 0x80123456 tinted with 0xFFAABBCC becomes 0x80AABBCC.
            pixels[i] = (pixels[i] & 0xFF000000) | (color & 0x00FFFFFF);
        }
        // Returns a new ARGB_8888 bitmap built from the changed array; the decoded source bitmap
        // is not changed.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
