package com.priremex.applock.international;

/**
 * The type byte for integer resources in this app is 0x09. 2131296256 = 0x7F090000 is the only
 * entry, index 0.
 */
public final class R$integer {
    /**
     * This value is the resource ID of the integer, not the Play services version number. The
     * number itself has to be read through Resources.getInteger.
     */
    public static final int google_play_services_version=2131296256;
}
