/*
 * Wraps the SDK's rewarded video instance together with its own AdStatus. load issues a request
 * only from Unload or Failed and moves the status to Loading. The listener given to setListener is
 * expected to move it to Loaded, Failed or Unload. show displays the video only when that status
 * and the SDK's isLoaded both agree.
 */
package cn.valsatro.messengermaster.Ads;

import android.content.Context;
import android.util.Log;

import cn.valsatro.messengermaster.util.AdMobHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoAdWrapper implements IAdWrapper {
    private final String LOG_TAG = "RewardedVideoAdWrapper";

    private RewardedVideoAd mRewardedVideoAd = null;
    /**
     * Accessed through the synchronized getter and setter so that status checks from different
     * threads see one value.
     */
    private AdStatus mAdStatus = AdStatus.Unload;

    public RewardedVideoAdWrapper(Context context) {
        // The instance is obtained from MobileAds rather than constructed, and the ad unit id is
        // supplied with each request.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    }

    public void setListener(RewardedVideoAdListener listener) {
        mRewardedVideoAd.setRewardedVideoAdListener(listener);
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return mRewardedVideoAd;
    }

    public void setRewardedVideoAd(RewardedVideoAd mRewardedVideoAd) {
        this.mRewardedVideoAd = mRewardedVideoAd;
    }

    public synchronized AdStatus getAdStatus() {
        return mAdStatus;
    }

    public synchronized void setAdStatus(AdStatus adStatus) {
        this.mAdStatus = adStatus;
    }

    @Override
    public boolean show() {
        // Both the tracked status and the SDK's own isLoaded must hold before showing.
        if (getAdStatus() == AdStatus.Loaded && mRewardedVideoAd.isLoaded()) {
            // SDK exceptions are logged and turned into false, so callers load again.
            try {
                mRewardedVideoAd.show();
                return true;
            } catch (Exception e) {
                Log.d(LOG_TAG, e.toString());
            }
        }

        return false;
    }

    @Override
    public void load() {
        // Runs the request on the calling thread.
        syncLoad();
    }

    private void asyncLoad() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                syncLoad();
            }
        }).start();
    }

    private void syncLoad() {
        // Loading or Loaded means a request is pending or a video is ready, so no new request is
        // made. Unload and Failed proceed.
        if (getAdStatus() == AdStatus.Loading || getAdStatus() == AdStatus.Loaded) return;

        try {
            // Marked Loading before the request so that repeated calls return early at the guard.
            setAdStatus(AdStatus.Loading);
            mRewardedVideoAd.loadAd(AdMobHelper.getId(AdMobHelper.unit_id_starter_video), new AdRequest.Builder().build());
        } catch (Exception e) {
            // A thrown request leaves Failed, so a later load retries.
            mAdStatus = AdStatus.Failed;
            Log.d(LOG_TAG, e.toString());
        }
    }

    public void destroy(Context context) {
        // Passes the context on to the SDK instance's destroy.
        mRewardedVideoAd.destroy(context);
    }
}
