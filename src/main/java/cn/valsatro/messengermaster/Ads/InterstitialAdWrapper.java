/*
 * Wraps one InterstitialAd together with its own AdStatus. load issues a request only from Unload
 * or Failed and moves the status to Loading. The listener set through setAdListener is expected to
 * move it to Loaded, Failed or Unload. show displays the ad only when that status and the SDK's
 * isLoaded both agree.
 */
package cn.valsatro.messengermaster.Ads;

import android.content.Context;
import android.util.Log;

import cn.valsatro.messengermaster.util.AdMobHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * 封装InterstitialAd.
 */
public class InterstitialAdWrapper implements IAdWrapper {
    private final String LOG_TAG = "InterstitialAdWrapper";

    private InterstitialAd interstitialAd = null;
    /**
     * Read and written through the synchronized accessors so that status checks from different
     * threads see one value.
     */
    private AdStatus adStatus = AdStatus.Unload;

    public InterstitialAdWrapper(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The ad unit id is fixed once here; every later request uses it.
        interstitialAd.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_starter_fullscreen));
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public synchronized AdStatus getAdStatus() {
        return adStatus;
    }

    public synchronized void setAdStatus(AdStatus adStatus) {
        this.adStatus = adStatus;
    }

    public void setAdListener(AdListener listener) {
        interstitialAd.setAdListener(listener);
    }

    @Override
    public boolean show() {
        // Both checks are required: the status is set by the listener, while isLoaded comes from
        // the SDK object.
        if (getAdStatus() == AdStatus.Loaded && interstitialAd.isLoaded()) {
            // Any exception from the SDK is logged and reported as false, so callers fall back to
            // loading.
            try {
                interstitialAd.show();
                return true;
            } catch (Exception e) {
                Log.d(LOG_TAG, e.toString());
            }
        }

        return false;
    }

    @Override
    public void load() {
        // Loads on the calling thread.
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
        // Example: a second call while a request is pending sees Loading and returns, so requests
        // never overlap. A call in Failed or Unload goes on to request again.
        if (getAdStatus() == AdStatus.Loaded || getAdStatus() == AdStatus.Loading) return;

        try {
            // Set before the request so that a repeated call made meanwhile hits the guard above.
            setAdStatus(AdStatus.Loading);
            interstitialAd.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            // A thrown request leaves the status Failed, which lets the next load retry.
            adStatus = AdStatus.Failed;
            Log.d(LOG_TAG, e.toString());
        }
    }

    public void destroy(Context context) {
        // Only drops the reference; the context is not used.
        interstitialAd = null;
    }
}
