package com.nordetix.apps.update;

/**
 * AUTO: the check at start, at most once a day and not within three days of "later"; HAND: asked for.
 */
public enum UpdateMode {
    AUTO, HAND
}
