package com.nordetix.apps.model;

/**
 * Pairs a package name with a timestamp; both are fixed at construction.
 */
public final class HtmlFileInfo {
	private String packageName;
	private long timestamp;

	public HtmlFileInfo(String packageName, long timestamp) {
		super();
		this.packageName = packageName;
		this.timestamp = timestamp;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final long getTimestamp() {
		return timestamp;
	}

}
