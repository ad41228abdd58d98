/*
 * Stand-in for the mobile ads SDK's rewarded video: loads through MobileAds' rules, and show() of a
 * loaded video reports it opened, started, completed and closed, after which it is no longer
 * loaded. destroy() stops all callbacks.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public final class RewardedVideoAd {
    private RewardedVideoAdListener mListener;
    private boolean mLoaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        MobileAds.answerLoad(adUnitId, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mLoaded = true;
                    mListener.onRewardedVideoAdLoaded();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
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
                if (mListener != null) {
                    mListener.onRewardedVideoAdOpened();
                    mListener.onRewardedVideoStarted();
                    mListener.onRewardedVideoCompleted();
                    mListener.onRewardedVideoAdClosed();
                }
            }
        });
    }

    public void destroy(Context context) {
        mListener = null;
        mLoaded = false;
    }
}
