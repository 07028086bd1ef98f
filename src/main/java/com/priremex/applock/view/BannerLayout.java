/*
 * Shows a banner ad strip that starts with a MoPub banner and swaps in an AdMob smart banner if
 * that banner reports a failure. Both constructors build and load the MoPub view right away, at
 * full width and the banner_height dimension, with this layout as its listener. The failure
 * callback destroys the MoPub view, clears the children and creates the AdMob view once. pause,
 * resume and destroy only act on views that exist, so they can be called before or after the swap.
 */
package com.priremex.applock.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.priremex.applock.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MoPubView.BannerAdListener;

public class BannerLayout extends LinearLayout implements BannerAdListener{
	private final String adMobUnitId = "YOUR_ADMOB_AD_UNIT_ID";
	private final String mopubUnitId = "YOUR_MOPUB_AD_UNIT_ID";
	private AdView adMobView;
	private MoPubView mopubView;
	
	public BannerLayout(Context context) {
		super(context);
		setupAds(context);
	}
	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupAds(context);
	}
	private void setupAds(Context context){
		mopubView = new MoPubView(context);
		LayoutParams lp = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height));
		mopubView.setLayoutParams(lp);
		mopubView.setAdUnitId(mopubUnitId); // Enter your Ad Unit ID from www.mopub.com
		mopubView.setAutorefreshEnabled(true);
		mopubView.setBannerAdListener(this);
		this.addView(mopubView);
		// Auto-refresh is on and loading starts during construction, so listener callbacks can
		// arrive as soon as the layout exists, and more than once.
		mopubView.loadAd();
	}
	/**
	 * Only the AdMob view gets pause and resume calls. The host must forward its own lifecycle to
	 * pause, resume and destroy.
	 */
	public final void pause() {
		if(adMobView != null) adMobView.pause();
	}
	public final void destroy() {
		if(adMobView != null) adMobView.destroy();
		// After a failure the MoPub view has already been destroyed once in onBannerFailed; this
		// call is made on it again.
		if(mopubView != null) mopubView.destroy();
		
	}
	public final void resume() {
		if(adMobView != null) adMobView.resume();
		
	}
	@Override
	public void onBannerClicked(MoPubView view) {
		
	}
	@Override
	public void onBannerCollapsed(MoPubView view) {
		
	}
	@Override
	public void onBannerExpanded(MoPubView view) {
		
	}
	@Override
	public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
		//remove mopubView
		mopubView.destroy();
		removeAllViews();
		
		//adding adMob
		Context context = getContext();
		// The null check means a repeated failure callback never adds a second AdMob view or
		// starts a second AdMob load.
		if(adMobView == null){
			// The cast requires the layout's context to be an Activity; any other Context type
			// throws ClassCastException here.
			adMobView = new AdView((Activity)context);
			adMobView.setAdSize(AdSize.SMART_BANNER);
			adMobView.setAdUnitId(adMobUnitId);
			
			this.addView(adMobView);
	    	// Request for Ads
	        AdRequest adRequest = new AdRequest.Builder().build();
	        // Load ads into Banner Ads
	        adMobView.loadAd(adRequest);

		}
		
	}
	@Override
	public void onBannerLoaded(MoPubView view) {
		
		
	}

}
