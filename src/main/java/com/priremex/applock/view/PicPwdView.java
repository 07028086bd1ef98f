/*
 * Draws a 3x3 pattern lock: touches select dots, lines and direction arrows join them in order,
 * and getPassword exposes the chosen dot indexes (0 to 8, row by row). onSizeChanged derives the
 * spacing, stroke width and arrow offset from the view width and the dot bitmap, then calls reset
 * to lay out the nine dots. onTouchEvent resets on touch down, adds dots through selectDot while
 * moving, and judges the pattern on lift. Patterns that are too short turn red at once, and
 * showError turns the current one red on demand. renderNumberedBitmap draws a 300x300 grid
 * labelled with each dot's index.
 */
package com.priremex.applock.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.priremex.applock.R;
import com.priremex.applock.model.ItemGraphic;
import com.priremex.applock.util.VibratorHelper;

import java.util.ArrayList;

public class PicPwdView extends View {
	
 	private Bitmap dotBitmap;
 	private Bitmap dotSelectedBitmap;
 	private Bitmap arrowBitmap;
 	private Bitmap arrowErrorBitmap;
	private Bitmap dotResetBitmap;
 	private Paint linePaint = new Paint();
 	private PicPwdListener listener;
 	private int horizontalSpacing;
 	private int verticalSpacing;
 	private int strokeWidth;
 	/**
 	 * Each ItemGraphic is one dot; getCenterX and getCenterY hold its centre.
 	 */
 	private ArrayList dots = new ArrayList();  //hold the list of needed-change dotBitmap
 	/**
 	 * path holds the centre of each selected dot in the order chosen, and pathIndexes holds the
 	 * same dots' orders as Integers, so the two lists always have the same length.
 	 */
 	private ArrayList path = new ArrayList();  //hold the point list that connected by line
 	private ArrayList pathIndexes = new ArrayList();  //hold the dotBitmap index list that connecting by line
 	/**
 	 * lastPoint is the loose end of the trailing line: the finger while moving, or the last dot's
 	 * centre after lift or showError.
 	 */
 	private Point lastPoint = new Point();
 	private boolean arrowNormal = true;
 	private boolean touchEnabled = true;
 	private boolean arrowVisible = true;
 	private boolean vibrateEnabled;
 	private int minPathLength = 4;
 	private int arrowOffset;
 	/**
 	 * Returns the live list, which the next touch down clears through reset, so a caller that
 	 * keeps the pattern must copy it.
 	 */
 	public ArrayList getPassword(){
 		return pathIndexes;
 	}
    public PicPwdView(Context context) {
        this(context, null);
    }
    public PicPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try{
	        dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot);
	        dotResetBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_reset);
	        dotSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_selected);
	        arrowBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
	        arrowErrorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_error);
        }catch(OutOfMemoryError error){
        	Log.i("View", "Bitmap OutOfMemoryError");
        }
    }
    public final void setListener(PicPwdListener listener){
    	this.listener = listener;
    }
    public final void setArrowVisible(boolean visible){
    	this.arrowVisible = visible;
    }
    public final void useShortPath(){
    	minPathLength = 3;
    }
    public final void setVibrateEnabled(boolean enable){
    	this.vibrateEnabled = enable;
    }
    /**
     * The selection is kept; only the line colour, the arrow image, the trailing line end and the
     * selected dots' images change.
     */
    public final void showError(){
    	linePaint.setColor(Color.RED);
    	arrowNormal = false;
    	int pathSize = path.size();
    	if(pathSize > 0){
			lastPoint.set(((Point)path.get(pathSize-1)).x, ((Point)path.get(pathSize-1)).y); //set last point
			invalidate();
		}
    	for (int i = 0; i < dots.size(); i++) {
			ItemGraphic dot = ((ItemGraphic) dots.get(i));
			if(dot.isSelected()){
				dot.setImage(dotResetBitmap);
			}
		}
    	invalidate();
    }
    public final void setTouchEnabled(boolean enabled){
    	this.touchEnabled = enabled;
    }
    public final Bitmap renderNumberedBitmap(){
    	dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_num);
    	// Swaps dotBitmap for the numbered dot image from now on and lays the grid out for a
    	// 300-pixel width, which also clears any pattern in progress.
    	onSizeChanged(300, 300, 0, 0);
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLACK);
		Paint textPaint = new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(25);
		textPaint.setAntiAlias(true);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// drawText places text by its baseline, so adding a quarter of the line height moves each
		// digit down towards the dot's centre.
		float offsetY = fm.bottom - fm.ascent;
		for (int i = 0; i < dots.size(); i++) {
			float width =  textPaint.measureText(String.valueOf(i));
			ItemGraphic dot = ((ItemGraphic) dots.get(i));
			canvas.drawBitmap(dot.getImage(), dot.getPositionX(), dot.getPositionY(), null);
			canvas.drawText(String.valueOf(i), dot.getCenterX()-width/2, dot.getCenterY() + offsetY/4, textPaint);
		}
    	return bitmap;
    }
    public final void reset(){
    	path.clear();
		pathIndexes.clear();
    	dots.clear();
    	arrowNormal = true;
    	//init dots
    	ItemGraphic dot;
    	float dx, dy;
    	int index = 0;
    	for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				dot = new ItemGraphic();
				// Dot column j sits at j times (dot width + horizontalSpacing), and rows use the
				// same rule; each dot's bounds is its bitmap rectangle, which selectDot uses for
				// hit testing.
				dx = dotBitmap.getWidth()*j + horizontalSpacing * j;
				dy = dotBitmap.getHeight()*i + verticalSpacing * i;
				dot.setOrder(index++);
				dot.setImage(dotBitmap);
				dot.setSelected(false);
				dot.setPositionX(dx);
				dot.setPositionY(dy);
				dot.setCenterX(dotBitmap.getWidth() / 2 + dx);
				dot.setCenterY(dotBitmap.getHeight() / 2 + dy);
				dot.setBounds(new Rect((int)dx,(int)dy,(int)dx+dotBitmap.getWidth(),(int)dy+dotBitmap.getHeight()));
				dots.add(dot);
			}
		}
    }
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
		int pathSize = path.size();
		if(!arrowVisible){
			// onTouchEvent makes the line opaque grey again on every event, so the alpha is
			// cleared again on every draw while arrows are hidden.
			linePaint.setAlpha(0);
		}
		if(pathSize > 0){
			for (int i = 0; i < pathSize; i++) {
				if(i + 1 < pathSize){
					canvas.drawLine(((Point)path.get(i)).x, ((Point)path.get(i)).y, 
							((Point)path.get(i+1)).x, ((Point)path.get(i+1)).y, linePaint);
				}
			}
			// This last segment runs from the newest dot to lastPoint, so the line follows the
			// finger.
			canvas.drawLine( ((Point)path.get(pathSize-1)).x, ((Point)path.get(pathSize-1)).y, 
				lastPoint.x, lastPoint.y, linePaint);
			double x1, y1, x2, y2;
			for (int i = 0; i < pathSize; i++) {
				if(i + 1 < pathSize){
					x1 = ((Point)path.get(i)).x;
					y1 = ((Point)path.get(i)).y;
					x2 = ((Point)path.get(i+1)).x;
					y2 = ((Point)path.get(i+1)).y;
					canvas.save();
					
					// direction of the segment in degrees (0..360), measured clockwise from the x axis
					double degrees = 0;
					double acuteDegrees = 0;
					// acos gives 0 to 180 degrees from the x offset over the segment length;
					// screen y grows downward, so upward segments are mirrored to 360 minus that.
					// Example: from (100,200) straight up to (100,100), acos(0) is 90, so degrees
					// is 270.
					if(y2 >= y1)
						degrees = Math.toDegrees(Math.acos( (x2-x1)/Math.sqrt( (y2-y1)*(y2-y1) + (x2-x1)*(x2-x1) ) ));
					else{
						acuteDegrees = Math.toDegrees(Math.acos( (x2-x1)/Math.sqrt( (y2-y1)*(y2-y1) + (x2-x1)*(x2-x1) )));
						degrees =  360 - acuteDegrees;
					}
					double radians = Math.toRadians(degrees);
					// The canvas turns about the point half a dot along the segment from its
					// start, at the first dot's edge; the arrow drawn there, raised by
					// arrowOffset, then points along the segment.
					canvas.rotate((float)degrees, (float)x1 + ((float)Math.cos(radians) * (dotBitmap.getWidth()/2)),
							(float)y1 + ((float)Math.sin(radians) * (dotBitmap.getHeight()/2)));
					if(arrowVisible)
						canvas.drawBitmap(arrowNormal ? arrowBitmap : arrowErrorBitmap, (float)x1 + ((float)Math.cos(radians) * (dotBitmap.getWidth()/2)),
							(float)y1 + ((float)Math.sin(radians) * (dotBitmap.getWidth()/2)) - arrowOffset, null);
					canvas.restore();
				}
			}
		}
		// Dots are drawn after the lines so they cover the line ends.
		for (int i = 0; i < dots.size(); i++) {
			ItemGraphic dot = ((ItemGraphic) dots.get(i));
			canvas.drawBitmap(dot.getImage(), dot.getPositionX(), dot.getPositionY(), null);
		}
	}
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Try for a height based on our minimum
    	int height = 0, width = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact spec the view asks for three dots plus two spacings, and AT_MOST is
        // handled like UNSPECIFIED. Before the first onSizeChanged the spacing is 0, so this is
        // just three dot widths.
        height = dotBitmap.getHeight() * 3 + verticalSpacing * 2;
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            height = specSize;
        } 
        specMode = MeasureSpec.getMode(widthMeasureSpec);
        specSize = MeasureSpec.getSize(widthMeasureSpec);
        width = dotBitmap.getWidth() * 3 + horizontalSpacing * 2;
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
        	width = specSize;
        } 
        setMeasuredDimension(width, height);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Spacing comes from the width alone, and the vertical spacing copies it, so the grid is
		// square. Example: width 480 with 80-pixel dots gives (480 - 240) / 2 = 120. A width below
		// three dots makes it negative and the dots overlap.
		horizontalSpacing = (w-dotBitmap.getWidth()*3)/2;
		verticalSpacing = horizontalSpacing;
		strokeWidth = dotBitmap.getWidth()/2;
		if(arrowBitmap != null)
			arrowOffset = arrowBitmap.getHeight() / 2;
		// reset must run after the spacing above is set so the dots are laid out for the new size;
		// it also clears any pattern in progress.
		reset();
		linePaint.setAntiAlias(true);
		linePaint.setARGB(255, 155, 155, 155);
		linePaint.setStrokeWidth(strokeWidth);
	}
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// While touch is disabled, events are still consumed so the view ignores them instead of
    	// passing them on.
    	if(!touchEnabled) return true;
		// Every event brings back the opaque grey line, undoing the red of an earlier error.
		linePaint.setARGB(255, 155, 155, 155);
		int pSize = 0;
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// Each new touch starts a fresh pattern.
			reset();
			invalidate();
			selectDot(event);
			invalidate();
		}else if(event.getAction() == MotionEvent.ACTION_MOVE){
			selectDot(event);
			// This overrides the dot centre that selectDot just stored, so the trailing line
			// follows the finger.
			lastPoint.set((int)event.getX(), (int)event.getY());
			invalidate();
		}else if(event.getAction() == MotionEvent.ACTION_UP){
			pSize = path.size();
			if(pSize > 0){
				lastPoint.set(((Point)path.get(pSize-1)).x, ((Point)path.get(pSize-1)).y); //set last point
				invalidate();
			}
			// Fewer than minPathLength dots (4, or 3 after useShortPath) is shown as an error and not
			// reported. A listener must be set before a longer pattern ends, since it is called
			// without a null check.
			if(pSize < minPathLength){
				for (int i = 0; i < dots.size(); i++) {
					ItemGraphic dot = ((ItemGraphic) dots.get(i));
					if(dot.isSelected()){
						dot.setImage(dotResetBitmap);
					}
				}
				linePaint.setColor(Color.RED);
				arrowNormal = false;
				invalidate();
				//invalid password
			}else{
				//valid password
				listener.onPatternComplete();
			}
		}
		return true;
	}
    private void selectDot(MotionEvent event){
    	for (int i = 0; i < dots.size(); i++) {
			ItemGraphic dot = ((ItemGraphic) dots.get(i));
			if(!dot.isSelected() && dot.getBounds().contains((int)event.getX(), (int)event.getY())){
				//consider the case that lines go through crossing dot
				if(pathIndexes.size() > 0){
					// The pairs listed are those whose straight line passes through a middle dot:
					// four edges, two diagonals and two centre lines. The middle index is their
					// average; for example 0 and 8 give 4, and 0 and 2 give 1. An unselected
					// middle dot is added first, so jumping over a dot still includes it.
					int n = ((Integer)pathIndexes.get(pathIndexes.size()-1)).intValue();	//last dot of the selecting dots list
					if((n == 0 && dot.getOrder() == 2) || (n == 2 && dot.getOrder() == 0)
							|| (n == 2 && dot.getOrder() == 8) || (n == 8 && dot.getOrder() == 2)
							|| (n == 6 && dot.getOrder() == 8) || (n == 8 && dot.getOrder() == 6)
							|| (n == 0 && dot.getOrder() == 6) || (n == 6 && dot.getOrder() == 0)
							|| (n == 0 && dot.getOrder() == 8) || (n == 8 && dot.getOrder() == 0)
							|| (n == 2 && dot.getOrder() == 6) || (n == 6 && dot.getOrder() == 2)
							|| (n == 1 && dot.getOrder() == 7) || (n == 7 && dot.getOrder() == 1)
							|| (n == 3 && dot.getOrder() == 5) || (n == 5 && dot.getOrder() == 3)){
						ItemGraphic middleDot = ((ItemGraphic)dots.get((n + dot.getOrder())/2));
						if(!middleDot.isSelected()){
							Point point = new Point((int)middleDot.getCenterX(), (int)middleDot.getCenterY());
							path.add(point);
							pathIndexes.add(Integer.valueOf(middleDot.getOrder()));
							middleDot.setImage(dotSelectedBitmap);
							middleDot.setSelected(true);
						}
					}
				}
				Point point = new Point((int)dot.getCenterX(), (int)dot.getCenterY());
				path.add(point);
				pathIndexes.add(Integer.valueOf(dot.getOrder()));
				dot.setImage(dotSelectedBitmap);
				dot.setSelected(true);
				lastPoint.set((int)dot.getCenterX(), (int)dot.getCenterY());  //set last point
				// Vibration fires once for each directly touched dot; a middle dot added on the
				// way does not vibrate.
				if(vibrateEnabled)
					new VibratorHelper(getContext()).vibrate();
				// Only one touched dot, plus any middle dot, is added per event, even if dot
				// bounds overlap.
				break;
			}
		}
    }
}
