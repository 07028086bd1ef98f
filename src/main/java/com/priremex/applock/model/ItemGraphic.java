package com.priremex.applock.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * <p>
 * This class holds an image together with its bounds, position, centre,
 * selection state and order
 * </p>
 */
public final class ItemGraphic {

	/** the image bitmap */
	private Bitmap image;

	/** the image bounds rectangle */
	private Rect bounds;

	/** the x coordinate of position */
	private float positionX;

	/** the y coordinate of position */
	private float positionY;

	/** the y coordinate of the centre */
	private float centerY;

	/** the x coordinate of the centre */
	private float centerX;

	/** state of the selection */
	private boolean selected;

	/** the order */
	private int order;

	/** getter for the image bitmap */
	public final Bitmap getImage() {
		return image;
	}

	/** setter for the image */
	public final void setImage(Bitmap image) {
		this.image = image;
	}

	/**
	 * get the bounds rect
	 * <p>
	 * left - the X coordinate of the top-left corner of the rectangle
	 * </p>
	 * <p>
	 * top - the Y coordinate of the top-left corner of the rectangle
	 * </p>
	 * <p>
	 * right - the X coordinate of the bottom-right corner of the rectangle
	 * </p>
	 * <p>
	 * bottom - the Y coordinate of the bottom-right corner of the rectangle
	 * </p>
	 */
	public final Rect getBounds() {
		return bounds;
	}

	/** setter method for rect */
	public final void setBounds(Rect r) {
		this.bounds = r;
	}

	/** get the x coordinate of the image */
	public final float getPositionX() {
		return positionX;
	}

	/** setter method of x coordinate */
	public final void setPositionX(float positionX) {
		this.positionX = positionX;
	}

	/** getter method for y coordinate */
	public final float getPositionY() {
		return positionY;
	}

	/** setter method for y coordinate */
	public final void setPositionY(float positionY) {
		this.positionY = positionY;
	}

	/** getter for the y coordinate of the centre */
	public final float getCenterY() {
		return centerY;
	}

	/** setter method for the y coordinate of the centre */
	public final void setCenterY(float centerY) {
		this.centerY = centerY;
	}

	/** getter for the x coordinate of the centre */
	public final float getCenterX() {
		return centerX;
	}

	/** setter method for the x coordinate of the centre */
	public final void setCenterX(float centerX) {
		this.centerX = centerX;
	}

	/** getter for state of selection */
	public final boolean isSelected() {
		return selected;
	}

	/** setter for selected */
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** getter for order */
	public final int getOrder() {
		return order;
	}

	/** setter for order */
	public final void setOrder(int order) {
		this.order = order;
	}
}
