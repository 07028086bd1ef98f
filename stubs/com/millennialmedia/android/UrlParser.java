// Stand-in for the Millennial Media ad SDK's URL resolver: follows an http(s) URL's redirects, a bounded number
// of hops, and returns where they end; null for a malformed URL or a failed request.
package com.millennialmedia.android;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

final class UrlParser {
    private static final int MAX_HOPS = 10;

    static String resolve(String url) {
        if (url == null) return null;
        try {
            URI uri = new URI(url);
            for (int hop = 0; hop < MAX_HOPS && ("http".equalsIgnoreCase(uri.getScheme())
                    || "https".equalsIgnoreCase(uri.getScheme())); hop++) {
                HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
                connection.setInstanceFollowRedirects(false);
                try {
                    int code = connection.getResponseCode();
                    String location = connection.getHeaderField("Location");
                    if (code < 300 || code > 399 || location == null) break;
                    uri = uri.resolve(location);
                } finally {
                    connection.disconnect();
                }
            }
            return uri.toString();
        } catch (URISyntaxException | IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
