/*
 * Carries an image's URL and, only on success, its local file path.
 */
package com.nordetix.apps.html;

final class ImageResult{
	
	final MoreAppImageLoader loader;
	
	public String filePath;
	public String url;
	
	ImageResult(MoreAppImageLoader loader){
		this.loader = loader;
	}
}
