package com.priremex.applock.model;

import android.content.pm.ResolveInfo;

/**
 * <p>
 * This <code>AppInfoHolder</code> class holds an application's
 * {@link android.content.pm.ResolveInfo} together with an index
 * 
 */
public final class AppInfoHolder {

	/**
	 * Position of the application in the list it was taken from.
	 */
	private int index;

	/** stored {@link android.content.pm.ResolveInfo} */
	private ResolveInfo resolveInfo;

	/** getter method of stored app info */
	public final ResolveInfo getResolveInfo() {
		return resolveInfo;
	}

	/**
	 * setter method of index
	 */
	public final void setIndex(int index) {
		this.index = index;
	}

	/** setter method of stored app info */
	public final void setResolveInfo(ResolveInfo resolveInfo) {
		this.resolveInfo = resolveInfo;
	}

	/** getter method of index */
	public final int getIndex() {
		return index;
	}

}
