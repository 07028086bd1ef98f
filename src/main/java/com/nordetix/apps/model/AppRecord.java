/*
 * Serializable record of an app's id, name and tag plus a start and end time, all set in the
 * constructor; only the name has a getter.
 */
package com.nordetix.apps.model;

import java.io.Serializable;

public final class AppRecord implements Serializable {

	private int id;
	private String name;
	private String tag;
	private long startTime;
	private long endTime;

	public AppRecord(int id, String name,String tag, long startTime, long endTime) {
		super();
		this.name = name;
		this.id = id;
		this.tag = tag;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public final String getName() {
		return name;
	}

}
