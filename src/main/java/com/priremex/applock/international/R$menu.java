package com.priremex.applock.international;

/**
 * The menu type byte is 0x0C. activity_start is 2131492864 = 0x7F0C0000, and main is the next
 * entry.
 */
public final class R$menu {
    public static final int activity_start=2131492864;
    public static final int main=2131492865;
}
