/*
 * Stand-in for the mobile ads SDK's full-screen interstitial: loads through MobileAds' rules, and
 * show() of a loaded ad reports it opened and then closed, after which it is no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String mAdUnitId;
    private AdListener mListener = new AdListener();
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(mAdUnitId, new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                mListener.onAdLoaded();
            }
        }, new Runnable() {
            @Override
            public void run() {
                mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdOpened();
                mListener.onAdClosed();
            }
        });
    }
}
