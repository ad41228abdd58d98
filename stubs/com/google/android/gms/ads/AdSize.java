/*
 * Stand-in for the mobile ads SDK's banner size: only the smart banner, as tall as a phone's
 * banner and as wide as its container.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
