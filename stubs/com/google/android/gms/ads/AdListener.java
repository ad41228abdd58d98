/*
 * Stand-in for the mobile ads SDK's ad listener: the callbacks that InterstitialAd and AdView
 * report, each doing nothing until overridden.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
