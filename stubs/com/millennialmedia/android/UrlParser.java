// Stand-in for the Millennial Media ad SDK's URL resolver (no network here): follows no redirect, checks the syntax.
package com.millennialmedia.android;

import java.net.URI;
import java.net.URISyntaxException;

final class UrlParser {
    static String resolve(String url) {
        try {
            return url != null ? new URI(url).toString() : null;
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
