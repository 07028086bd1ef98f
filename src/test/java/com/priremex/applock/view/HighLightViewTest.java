/*
 * Checks that dragging on HighLightView pans a wider image inside a 100x100 view by half the
 * finger's travel, clamped to the image edges. Native graphics mode makes Bitmap pixels and Canvas
 * drawing real, so colours can be read back. croppedPixel draws the view onto a scratch canvas,
 * then reads row 50 of getCroppedBitmap; drag sends down, move and up at height 50.
 */
package com.priremex.applock.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighLightViewTest {

    private static int croppedPixel(HighLightView view, int x) {
        // The view is drawn first so the cropped bitmap matches the current offset.
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        return view.getCroppedBitmap().getPixel(x, 50);
    }

    private static void drag(HighLightView view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void aDragMovesTheImageHalfTheFingersWayButNeverOffTheFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HighLightView view = new HighLightView(activity, null);
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();
        // A drag before any image is set must not throw.
        drag(view, 50, 10); // no image yet: nothing to move
        // A 200x100 image, red in its left half and blue in its right half; the 100-wide view
        // first shows its left part, so x 85 is red.
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565);
        image.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++)
            for (int y = 0; y < 100; y++)
                image.setPixel(x, y, Color.BLUE);
        view.setImageBitmap(image);
        assertEquals(Color.RED, croppedPixel(view, 85));

        // Dragging left by 40 moves the image 20 pixels, so view x 85 shows image x 105, blue, and
        // x 75 shows image x 95, red.
        drag(view, 50, 10);
        assertEquals(Color.BLUE, croppedPixel(view, 85));
        assertEquals(Color.RED, croppedPixel(view, 75));
        // Dragging right by 80 would move the image 40 pixels past its left edge, so the offset
        // stops at 0 and view x 0 and x 95 both show red.
        drag(view, 10, 90);
        assertEquals(Color.RED, croppedPixel(view, 0));
        assertEquals(Color.RED, croppedPixel(view, 95));
    }
}
