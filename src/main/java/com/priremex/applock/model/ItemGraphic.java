package com.priremex.applock.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * <p>
 * This class holds an image together with its bounds, position, rotation,
 * alpha, selection state and order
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

	/** the object rotation */
	private float rotation;

	/** the object alpha */
	private float alpha;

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

	/** getter for rotation angle */
	public final float getRotation() {
		return rotation;
	}

	/** setter method for rotation angle */
	public final void setRotation(float rotation) {
		this.rotation = rotation;
	}

	/** getter for alpha */
	public final float getAlpha() {
		return alpha;
	}

	/** setter method for alpha */
	public final void setAlpha(float alpha) {
		this.alpha = alpha;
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
