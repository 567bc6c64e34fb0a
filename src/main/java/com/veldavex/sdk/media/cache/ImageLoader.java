package com.veldavex.sdk.media.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Decodes an image file. Returns null when the file is missing or is not an image.
     */
    public Bitmap loadBitmap(String path) {
        // Nothing is cached: each call reads and decodes the file again at full size.
        return BitmapFactory.decodeFile(path);
    }
}
