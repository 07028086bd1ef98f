package com.nordetix.apps.model;

/**
 * An app of the "more apps" list: the AppInfo fields plus what the list rows show.
 */
public class AppItem extends AppInfo {
	private String detailImageUrl;
	private String description;
	private String price;
	private int type;

	/**
	 * AppCache passes null for detailImageUrl and description, so callers must handle both being
	 * null.
	 */
	public AppItem(int id, String name, String packageName, String iconUrl, String detailImageUrl,
			String description, String price, int type) {
		super(id, name, packageName, iconUrl);
		this.detailImageUrl = detailImageUrl;
		this.description = description;
		this.price = price;
		this.type = type;
	}

	public final int getAppId() {
		return getId();
	}

	public final String getDetailImageUrl() {
		return detailImageUrl;
	}

	public final String getDescription() {
		return description;
	}

	/**
	 * "0" means free.
	 */
	public final String getPrice() {
		return price;
	}

	/**
	 * 1001 is an apk.
	 */
	public final int getType() {
		return type;
	}
}
