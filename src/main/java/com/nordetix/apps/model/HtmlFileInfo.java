package com.nordetix.apps.model;

/**
 * Pairs the more-apps page's URL with its file length; both are fixed at construction.
 */
public final class HtmlFileInfo {
	private String url;
	/**
	 * Taken as given by the caller and not checked against the URL.
	 */
	private long fileLength;

	public HtmlFileInfo(String url, long fileLength) {
		super();
		this.url = url;
		this.fileLength = fileLength;
	}

	public final String getUrl() {
		return url;
	}

	public final long getFileLength() {
		return fileLength;
	}

}
