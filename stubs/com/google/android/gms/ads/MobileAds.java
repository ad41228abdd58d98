/*
 * Stand-in for the mobile ads SDK's entry point. No ad server is reached: an ad unit id of the
 * SDK's own form loads a blank ad and any other id fails as an invalid request, answered later on
 * the main thread as a network SDK answers.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static final String UNIT_ID_PREFIX = "ca-app-pub-";

    /** Nothing to set up: the stand-in holds no connection. */
    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Runs the load's answer on the main thread: onLoaded for a well-formed id, else onFailed. */
    public static void answerLoad(String adUnitId, final Runnable onLoaded, final Runnable onFailed) {
        final boolean valid = adUnitId != null && adUnitId.startsWith(UNIT_ID_PREFIX);
        post(new Runnable() {
            @Override
            public void run() {
                (valid ? onLoaded : onFailed).run();
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
