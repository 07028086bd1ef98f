/*
 * Carries out a redirect described by a weakly held RedirectState: the URL is resolved through
 * UrlParser, parsed into the state's uri and mapped by scheme to an Intent, with AdTracker events
 * for most schemes. The mmvideo scheme plays through VideoAd instead and builds no intent. A built
 * intent receives the state's overlay settings and is launched through IntentLauncher only while
 * the state reports itself active, after which the state's onUrlLoaded is called. A cleared state
 * or context, an unresolved URL or no intent ends the run quietly.
 */
package com.millennialmedia.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

/**
 * Resolves the final target URI of a redirect, builds a matching Intent for its scheme and launches it.
 */
final class HttpRedirectionTask implements Runnable {

    /**
     * Held weakly so a pending task does not keep the redirect state, and what it references, from
     * being collected.
     */
    final WeakReference targetRef;

    HttpRedirectionTask(WeakReference redirectStateRef) {
        this.targetRef = redirectStateRef;
    }

    @Override
    public final void run() {
        RedirectState urlState;
        Context context;

        urlState = (RedirectState) targetRef.get();
        if (urlState == null) {
            return;
        }

        String urlString = UrlParser.resolve(urlState.url);
        if (urlString == null) {
            return;
        }

        // Stored on the state, which the rest of the method reads back for the intent, logging and
        // onUrlLoaded.
        urlState.uri = Uri.parse(urlString);
        if (urlState.uri == null) {
            MMLog.e("HttpRedirection", String.format("Could not start activity for %s", urlString));
            return;
        }

        context = (Context) urlState.contextRef.get();
        if (context == null) {
            // Context is null, nothing can be done.
            return;
        }

        // Stays null for mmvideo and for a URI with no scheme, which makes the method return
        // before any launch.
        Intent intent = null;
        String scheme = urlState.uri.getScheme();

        if (scheme != null) {
            if (scheme.equalsIgnoreCase("mmvideo")) {
                // If the state handles the URI itself, nothing is played and no intent is built.
                if (!urlState.handlesUri(urlState.uri)) {
                    VideoAd.play(context, urlState.uri.getHost(), urlState);
                }
            } else {
                Uri uri = urlState.uri;
                if (scheme.equalsIgnoreCase("market")) {
                    MMLog.v("Utils", "Creating Android Market intent.");
                    intent = new Intent("android.intent.action.VIEW", uri);
                    AdTracker.trackEvent(context, "market", urlState.adInstanceId);
                } else if (scheme.equalsIgnoreCase("rtsp")) {
                    MMLog.v("Utils", "Creating streaming video player intent.");
                    // Streaming video goes to MMActivity with a class extra naming
                    // VideoPlayerActivity, and records no tracking event.
                    intent = new Intent(context, MMActivity.class);
                    intent.setData(uri);
                    intent.putExtra("class", "com.millennialmedia.android.VideoPlayerActivity");
                } else if (scheme.equalsIgnoreCase("tel")) {
                    MMLog.v("Utils", "Creating telephone intent.");
                    intent = new Intent("android.intent.action.DIAL", uri);
                    AdTracker.trackEvent(context, "tel", urlState.adInstanceId);
                } else if (scheme.equalsIgnoreCase("sms")) {
                    MMLog.v("Utils", "Creating txt message intent.");
                    String schemeSpecificPart = uri.getSchemeSpecificPart();
                    // Example: a scheme-specific part of 123,456?body=hi gives bodyIndex 7,
                    // address 123;456 with commas turned into semicolons, and, since ?body= is six
                    // characters long, the body hi taken from index 13.
                    int bodyIndex = schemeSpecificPart.indexOf("?body=");
                    // The address is everything before an optional "?body=" part.
                    String address = (bodyIndex != -1 ? schemeSpecificPart.substring(0, bodyIndex)
                            : schemeSpecificPart).replace(',', ';');
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + address));
                    if (bodyIndex != -1) {
                        intent.putExtra("sms_body", schemeSpecificPart.substring(bodyIndex + 6));
                    }
                    AdTracker.trackEvent(context, "sms", urlState.adInstanceId);
                } else if (scheme.equalsIgnoreCase("mailto")) {
                    intent = new Intent("android.intent.action.VIEW", uri);
                    AdTracker.trackEvent(context, "email", urlState.adInstanceId);
                } else if (scheme.equalsIgnoreCase("geo")) {
                    MMLog.v("Utils", "Creating Google Maps intent.");
                    intent = new Intent("android.intent.action.VIEW", uri);
                    AdTracker.trackEvent(context, "geo", urlState.adInstanceId);
                } else if (scheme.equalsIgnoreCase("https")) {
                    MMLog.v("Utils", "Creating launch browser intent.");
                    intent = new Intent("android.intent.action.VIEW", uri);
                    AdTracker.trackEvent(context, "browser", urlState.adInstanceId);
                } else if (scheme.equalsIgnoreCase("mmbrowser")) {
                    // Strip the "mmbrowser://" prefix and restore the "://" of the wrapped URL if needed.
                    String wrappedUrl = uri.toString().substring(12);
                    String browserUrl = wrappedUrl != null && !wrappedUrl.contains("://")
                            ? wrappedUrl.replaceFirst("//", "://") : wrappedUrl;
                    MMLog.v("Utils", "MMBrowser - Creating launch browser intent.");
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(browserUrl));
                    AdTracker.trackEvent(context, "browser", urlState.adInstanceId);
                } else if (scheme.equalsIgnoreCase("http")) {
                    // Only a last path segment ending in .mp4 or .3gp opens the in-app video
                    // player; any other http URL, including one with no path segment, opens the
                    // browser.
                    if (uri.getLastPathSegment() != null && (uri.getLastPathSegment().endsWith(".mp4")
                            || uri.getLastPathSegment().endsWith(".3gp"))) {
                        MMLog.v("Utils", "Creating video player intent.");
                        intent = new Intent(context, MMActivity.class);
                        intent.setData(uri);
                        intent.putExtra("class", "com.millennialmedia.android.VideoPlayerActivity");
                        AdTracker.trackEvent(context, "streamingVideo", urlState.adInstanceId);
                    } else {
                        MMLog.v("Utils", "Creating launch browser intent.");
                        AdTracker.trackEvent(context, "browser", urlState.adInstanceId);
                        intent = new Intent("android.intent.action.VIEW", uri);
                    }
                } else {
                    // Unknown schemes still get a plain VIEW intent but no tracking event.
                    MMLog.v("Utils", String.format("Creating intent for unrecognized URI. %s", uri));
                    intent = new Intent("android.intent.action.VIEW", uri);
                }

                if (intent != null) {
                    MMLog.v("Utils", String.format("%s resolved to Intent: %s", uri, intent));
                } else {
                    MMLog.v("Utils", String.format("%s", uri));
                }
            }
        }

        if (intent == null) {
            // Intent is null, nothing can be done.
            return;
        }

        // Overlay settings travel with the intent under the settings extra, stamped with the
        // state's adImplId when it has one.
        OverlaySettings settings = urlState.getOverlaySettings();
        if (settings != null) {
            if (urlState.adImplId != null) {
                settings.adImplId = urlState.adImplId;
            }
            intent.putExtra("settings", settings);
        }

        // Launch the intent unless it targets OverlayActivity.
        String className = intent.getStringExtra("class");
        // Within this method the class extra is set only by the video branches, so an intent
        // without it or naming another class goes ahead, while one naming OverlayActivity is
        // dropped.
        if (className == null || !className.equals(OverlayActivity.class.getCanonicalName())) {
            try {
                // An inactive state skips the launch, and onUrlLoaded runs only after
                // IntentLauncher.launch returns without throwing.
                if (urlState.isActive()) {
                    IntentLauncher.launch(context, intent);
                    urlState.onUrlLoaded(urlState.uri);
                }
            } catch (ActivityNotFoundException e) {
                // A missing handler is only logged, and onUrlLoaded is not called.
                MMLog.e("HttpRedirection", String.format("No activity found for %s", urlState.uri), e);
            }
        }
    }
}
