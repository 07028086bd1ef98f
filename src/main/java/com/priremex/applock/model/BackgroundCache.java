package com.priremex.applock.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * <p>
 * This class caches the custom lock background image so that the bitmap is
 * only decoded again when its path changes
 * </p>
 */
public final class BackgroundCache {

    /** path value meaning that no custom background is used */
    private static final String DEFAULT = "default";

    /** the decoded background bitmap, null when none is loaded */
    private static Bitmap background;

    /** the path of the currently loaded background */
    private static String backgroundPath;

    /**
     * Returns null when no background is loaded, including when the path is "default" or the file
     * could not be decoded.
     */
    public static Bitmap getBackground() {
        return background;
    }

    public static void loadBackground(String newPath) {
        // A null path or the path already loaded leaves the cached bitmap untouched, so the file
        // is decoded only once per path.
        if (newPath != null && !newPath.equals(backgroundPath)) {
            backgroundPath = newPath;

            // The old bitmap is recycled before a new one is decoded, so callers must not keep
            // drawing a bitmap obtained before this call.
            if (background != null && !background.isRecycled()) {
                background.recycle();
                background = null;
            }

            if (!DEFAULT.equals(newPath)) {
                background = BitmapFactory.decodeFile(newPath);
            }
        }
    }
}
