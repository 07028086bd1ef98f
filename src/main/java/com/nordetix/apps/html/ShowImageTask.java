/*
 * Calls the page's showImage() with the div stored for an image URL and its local path. If that
 * call throws, it repeats the call with the remote URL instead.
 */
package com.nordetix.apps.html;

final class ShowImageTask implements Runnable{
	
	final MoreAppsJSInterface jsInterface;
	private final String imageUrl;
	private final String imagePath;
	
	ShowImageTask(MoreAppsJSInterface jsInterface, String imageUrl, String imagePath){
		this.jsInterface = jsInterface;
		this.imageUrl = imageUrl;
		this.imagePath = imagePath;
	}
	
	@Override
	public final void run() {
		try {
			// Skipped once recycle has cleared the WebView.
			if(imageUrl != null && jsInterface.mWebView != null){
				String div = (String) jsInterface.mImageDivs.get(imageUrl);
				try {
					jsInterface.mWebView.loadUrl("javascript:showImage('" + div + "','" + imagePath + "')");
				} catch (Exception e) {
					e.printStackTrace();
					jsInterface.mWebView.loadUrl("javascript:showImage('" + div + "','" + imageUrl + "')");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
