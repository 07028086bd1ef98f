package com.priremex.applock.model;

/**
 * <p>
 * This <code>LockedApp</code> class represents an application stored in the
 * lock list
 * 
 */
public final class LockedApp {

	/**
	 * The _id of the table row this app was read from.
	 */
	private int rowId;
	private String appName;

	/** getter method for locked applications */
	public final String getAppName() {
		return appName;
	}

	/**
	 * setter method for the table row id
	 */
	public final void setRowId(int rowId) {
		this.rowId = rowId;
	}

	/**
	 * setter method to put the appName of locked applications in the private
	 * member variable appName
	 */
	public final void setAppName(String appName) {
		this.appName = appName;
	}

}
