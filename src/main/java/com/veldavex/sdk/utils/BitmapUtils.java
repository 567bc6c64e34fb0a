package com.veldavex.sdk.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Scales the bitmap so that its longer side is maxPx, keeping the aspect ratio. For example,
     * 2400x1000 with maxPx 1200 gives 1200x500.
     */
    public static Bitmap scaleDown(int maxPx, Bitmap bitmap) {
        // The bitmap is scaled up as well as down: 600x300 with maxPx 1200 gives min(2, 4) = 2, so
        // 1200x600.
        float ratio = Math.min((float) maxPx / bitmap.getWidth(), (float) maxPx / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        // Rounding is kept at 1 pixel or more, because createScaledBitmap rejects a zero width or
        // height.
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
