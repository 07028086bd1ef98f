/*
 * Lets the user crop a picture. setImageBitmap fits the bitmap so it covers the whole view; one
 * finger drags it and two fingers pinch-zoom it, both by changing imageRect while keeping it over
 * frame. Every onDraw repaints a view-sized RGB_565 offscreen bitmap (white background, the
 * picture at imageRect, cornerBitmap stretched over the four mask rects) and then copies it to the
 * screen. getCroppedBitmap cuts frame out of that offscreen bitmap. setImageBitmap needs a prior
 * layout pass for viewWidth and viewHeight, and recycle frees every bitmap.
 */
package com.priremex.applock.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.priremex.applock.R;

public class HighLightView extends View {
	private int strokeWidth = 2;
 	private RectF imageRect; //location to draw a picture
 	private Paint paint;
 	private Bitmap cornerBitmap;
 	private Rect topMask;
 	private Rect bottomMask;
 	private Rect leftMask;
 	private Rect rightMask;
 	private Rect frame; //frame shows the picture to be cropped
 	private int viewWidth;
 	private int viewHeight;
 	private Bitmap cropBitmap;
 	private Canvas cropCanvas;
 	/**
 	 * touchMode is 0 when idle, 1 during a one-finger drag and 2 during a pinch; it is set on down
 	 * events and cleared on any up.
 	 */
 	int touchMode = 0;
 	PointF lastPoint = new PointF();
 	PointF midPoint = new PointF();
 	float lastSpacing=1f;
 	private BitmapHolder bitmapHolder;  //hold the picture to be cropped
 	private RectF originalRect;  //the size of the picture when it gets into the view first time
    public HighLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.corner);
        paint = new Paint();
    }
    private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// Straight-line distance between the first two pointers, so the event must carry at least
		// two.
		return FloatMath.sqrt(x * x + y * y);
	}
    public final Bitmap getCroppedBitmap(){    	
    	// Cuts the offscreen bitmap, not the source picture, so the result is in view pixels at
    	// the current zoom and shows white wherever the picture does not reach. Before
    	// setImageBitmap, cropBitmap and frame are null and this throws.
    	return Bitmap.createBitmap(cropBitmap, frame.left, frame.top, frame.width(), frame.height());
    }
    public final void setImageBitmap(Bitmap b){
		// frame covers the whole view using the size cached by the last onLayout; with a zero
		// size, Bitmap.createBitmap below throws IllegalArgumentException.
		frame = new Rect(0,0,viewWidth,viewHeight);
		
		// Each mask rect has zero thickness along one view edge, so the corner bitmap drawn into
		// them covers nothing until the rects are changed.
		topMask = new Rect(0,0,viewWidth,0);
		bottomMask = new Rect(0,viewHeight,viewWidth,viewHeight);
		leftMask = new Rect(0,0,0,viewHeight);
		rightMask = new Rect(viewWidth, 0,viewWidth,viewHeight);
		invalidate();
		bitmapHolder = new BitmapHolder();
		bitmapHolder.setBitmap(b);
		imageRect = new RectF(0, 0, bitmapHolder.getWidth(), bitmapHolder.getHeight());
		this.cropBitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.RGB_565);
		cropCanvas = new Canvas(cropBitmap);
		float wr, hr;
		wr = frame.width() / imageRect.width();
		hr = frame.height() / imageRect.height();
		// The larger ratio makes the picture cover the frame in both directions. Example: a
		// 400x300 view and an 800x400 picture give wr 0.5, hr 0.75, scale 0.75; offX = (int)(800 *
		// -0.25) = -200 and offY = -100, so 600x300 fills the height and overflows the width by
		// 200.
		float scale = wr > hr ? wr : hr;
		if (scale > 0) {
			int offX = 0, offY = 0;
			offX = (int) (imageRect.width() * (scale - 1));
			offY = (int) (imageRect.height() * (scale - 1));
			imageRect.right += offX;
			imageRect.bottom += offY;
		}
		// originalRect keeps this fitted size; a pinch step that would make the width smaller than
		// it is refused.
		originalRect = new RectF(imageRect);
		float w = imageRect.width();
		float h = imageRect.height();
		// The fitted picture starts at the frame's top-left corner, so any overflow sticks out
		// past the right or bottom edge.
		imageRect.left = frame.left;
		imageRect.right = imageRect.left + w;
		imageRect.top = frame.top;
		imageRect.bottom = imageRect.top + h;
		invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);    
    	if(cropBitmap != null){
    		// Clearing to white on every draw stops earlier picture positions from showing through
    		// in the offscreen bitmap.
    		cropCanvas.drawColor(Color.WHITE);
    		if(bitmapHolder != null){
        		Log.i("View", imageRect.left + ".." + imageRect.top);
        		cropCanvas.drawBitmap(bitmapHolder.getBitmap(), null, imageRect, paint);
    		}
    		cropCanvas.drawBitmap(cornerBitmap, null, topMask, paint);
    		cropCanvas.drawBitmap(cornerBitmap, null, bottomMask, paint);
    		cropCanvas.drawBitmap(cornerBitmap, null, leftMask, paint);
    		cropCanvas.drawBitmap(cornerBitmap, null, rightMask, paint);
    		
    		paint.setColor(getResources().getColor(R.color.orange));
    		paint.setStyle(Paint.Style.STROKE);
    		paint.setStrokeWidth(strokeWidth);
    		// Only this copy reaches the screen; everything above is drawn offscreen first.
    		canvas.drawBitmap(cropBitmap, 0, 0, paint);
    	}
    }
    public final void recycle(){
    	// After recycle, onDraw draws nothing because cropBitmap is null, and touches are ignored
    	// because imageRect is null.
    	cornerBitmap.recycle();
    	if(cropBitmap != null && !cropBitmap.isRecycled()) cropBitmap.recycle();
    	// This also recycles the bitmap the caller passed to setImageBitmap, so the caller cannot
    	// draw it afterwards.
    	if(bitmapHolder != null && !bitmapHolder.getBitmap().isRecycled()) bitmapHolder.getBitmap().recycle();
    	bitmapHolder = null;
    	cropBitmap = null;
    	cropCanvas = null;
    	imageRect = null;
    	originalRect = null;
    	System.gc();
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	super.onLayout(changed, left, top, right, bottom);
    	// The measured size is only cached here; an existing frame or offscreen bitmap is not
    	// rebuilt when the size changes.
    	viewWidth = this.getMeasuredWidth();
 		viewHeight = this.getMeasuredHeight();
    }
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without an image (before setImageBitmap or after recycle) there is nothing to move.
		if (imageRect == null)
			return true;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			touchMode = 0;
			break;
		case MotionEvent.ACTION_DOWN:
			float x, y;
			x = event.getX();
			y = event.getY();
			// A drag only starts when the touch lands strictly inside the picture's current rect.
			boolean inside = x > imageRect.left && x < imageRect.right && y > imageRect.top && y < imageRect.bottom; 
			if (inside) {
				lastPoint.set(event.getX(), event.getY());
				touchMode = 1;
			}

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// lastSpacing holds the starting finger spacing in pixels. Spacings of 10
			// px or less are ignored, so the pinch ratio never divides by a tiny number.
			lastSpacing = spacing(event);
			if (spacing(event) > 10f) {
				x = event.getX(0);
				y = event.getY(0);
				float x1 = event.getX(1);
				float y1 = event.getY(1);
				inside = true;
				// Both fingers must be strictly inside imageRect to start a pinch; otherwise
				// touchMode keeps its previous value.
				if (x <= imageRect.left || x1 <= imageRect.left || x >= imageRect.right || x1 >= imageRect.right || y <= imageRect.top || y1 <= imageRect.top || y >= imageRect.bottom || y1 >= imageRect.bottom)
					inside = false;
				if (inside) {
					midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
					touchMode = 2;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				float tx, ty;
				tx = event.getX() - lastPoint.x;
				ty = event.getY() - lastPoint.y;
				// The rect must keep covering frame. If a move would open a gap at the left or
				// right, tx is cut so that edge lands exactly on the frame; otherwise tx is
				// halved, so the picture moves at half the finger speed. Example: frame 0..400,
				// picture -100..500, finger +150: left would reach 50, so tx becomes 100 and the
				// picture ends at 0..600.
				if (imageRect.left + tx > frame.left
						|| imageRect.right + tx < frame.right) {
					if (imageRect.left + tx >= frame.left) {
						tx = frame.left - imageRect.left;
					} else if (imageRect.right + tx <= frame.right) {
						tx = frame.right - imageRect.right;
					}
				} else {
					tx /= 2;
				}
				// The vertical move follows the same rule with top, bottom and ty.
				if (imageRect.top + ty > frame.top
						|| imageRect.bottom + ty < frame.bottom) {
					if (imageRect.top + ty >= frame.top) {
						ty = frame.top - imageRect.top;
					} else if (imageRect.bottom + ty <= frame.bottom) {
						ty = frame.bottom - imageRect.bottom;
					}
				} else {
					ty /= 2;
				}
				
				imageRect.left += tx;
				imageRect.right += tx;
				imageRect.top += ty;
				imageRect.bottom += ty;
				
				// Storing the point each time makes the next tx and ty the change since the
				// previous event, not since touch down.
				lastPoint.set(event.getX(), event.getY());
			} else if (touchMode == 2) {// pinch zooming
				float newDist = spacing(event);
				if (newDist > 10f) {
					// Example: spacing going from 100 to 110 gives wr 0.1, so a 600-wide rect
					// grows by 60 and its height by a tenth.
					float wr = newDist / lastSpacing - 1;
					float offX = imageRect.width() * wr;
					float offY = imageRect.height() * wr;
					// A refused step still moves lastSpacing forward below, so the next ratio is
					// measured from the new spacing.
					boolean smaller = originalRect != null && imageRect.width() + offX < originalRect.width();
					if(!smaller){
						// If the left edge is at or inside frame.left, the rect only grows to the
						// right; if the right edge is at or inside frame.right, it grows to the
						// left; otherwise the change is split between both sides.
						if (imageRect.left >= frame.left) {
							imageRect.right += offX;
						} else if (imageRect.right <= frame.right) {
							imageRect.left -= offX;
						} else {
							float offSetLeft = 0;
							float offSetRight = 0;
							// When shrinking and an edge is within half the change of the frame,
							// that side moves only as far as the frame and the other side takes
							// the rest. Example: frame.left 0, left -10, offX -40: offSetLeft -10
							// puts left at 0 and the right side shrinks by 30.
							boolean overLeft = Math.abs(imageRect.left - frame.left) <= Math.abs(offX / 2) && offX < 0;
							boolean overRight = Math.abs(frame.right - imageRect.right) <= Math.abs(offX / 2) && offX < 0;
							if (overLeft) {
								offSetLeft = imageRect.left - frame.left;
								offSetRight = offX - offSetLeft;
							} else if (overRight) {
								offSetRight = frame.right - imageRect.right;
								offSetLeft = offX - offSetRight;
							} else {
								offSetLeft = offX / 2;
								offSetRight = offX / 2;
							}
							imageRect.left -= offSetLeft;
							imageRect.right += offSetRight;
						}
						
						// The vertical resize mirrors the horizontal one, using top, bottom and
						// offY.
						if (imageRect.top >= frame.top) {
							imageRect.bottom += offY;
						} else if (imageRect.bottom <= frame.bottom) {
							imageRect.top -= offY;
						} else {
							
							float offSetTop = 0;
							float offSetBottom = 0;
							boolean overTop = Math.abs(frame.top - imageRect.top) <= Math.abs(offY / 2) && offY < 0;
							boolean overBottom = Math.abs(imageRect.bottom - frame.bottom) <= Math.abs(offY / 2) && offY < 0;
							if (overTop) {
								offSetTop = imageRect.top - frame.top;
								offSetBottom = offY - offSetTop;
							} else if (overBottom) {
								offSetBottom = frame.bottom - imageRect.bottom;
								offSetTop = offY - offSetBottom;
							} else {
								offSetTop = offY / 2;
								offSetBottom = offY / 2;
							}
							imageRect.top -= offSetTop;
							imageRect.bottom += offSetBottom;
						}
					}
					lastSpacing = newDist;
				}
			}
			break;
		default:
			break;
		}
		// Every event redraws, and returning true keeps the rest of the gesture coming to this
		// view.
		invalidate();
		return true;
	}
}
