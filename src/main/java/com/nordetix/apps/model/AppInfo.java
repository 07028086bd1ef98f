/*
 * Serializable holder for an app's id, name, package name and icon URL. All four are set in the
 * constructor and read through final getters, with no setters.
 */
package com.nordetix.apps.model;

import java.io.Serializable;

public class AppInfo implements Serializable {
	private int id;
	private String name;
	private String packageName;
	private String iconUrl;

	public AppInfo(int id, String name, String packageName, String iconUrl) {
		super();
		this.id = id;
		this.name = name;
		this.packageName = packageName;
		this.iconUrl = iconUrl;
	}

	
	public final int getId() {
		return id;
	}


	public final String getName() {
		return name;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

}
