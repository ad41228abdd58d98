/*
 * Coordinates two ad wrappers for one activity. The constructor wires SDK listeners that update
 * each wrapper's AdStatus and drive the queue mAdChain, and showAdChain fills that queue with the
 * interstitial ahead of the rewarded video. A queued ad is shown either from its own load
 * callback, when it heads the queue, or from showNext, when the ad ahead of it closes or fails.
 * While ApplicationHelper reports exit, interstitial events go to the exit listener instead of the
 * queue. show, showRewardedAd and showInterstitialAd display ads directly, without touching the
 * queue.
 */
package cn.valsatro.messengermaster.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.valsatro.messengermaster.Activity.AdsActivity;
import cn.valsatro.messengermaster.util.ApplicationHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Shows an interstitial and then a rewarded video as a chain. Each close, or load failure of the
 * ad that heads the chain, moves to the next ad, and the listener is called once the chain is
 * empty.
 */
public class AdsWrapper {
    private final String LOG_TAG = "AdsWrapper";


    /**
     * Static, so the counts add up across all instances; they are only written to the log.
     */
    private static int _LoadedCount = 0;
    private static int _OpenedCount = 0;

    private RewardedVideoAdWrapper mRewardeVideoAdWrapper = null;
    private InterstitialAdWrapper mInterstitialAdWrapper = null;

    private AdsListener mListener = null;
    private ExitListener mExitListener = null;
    private Activity mActivity = null;

    /**
     * 主线程使用
     */
    private ConcurrentLinkedQueue<IAdWrapper> mAdChain = new ConcurrentLinkedQueue<>();
    /**
     * Flag kept only for callers through hasNext and setNext; nothing in this class reads it.
     */
    private boolean mNext = false;
    public boolean hasNext() {
        return mNext;
    }
    public void setNext(boolean next) {
        mNext = next;
    }

    /**
     * Drops the head and then either ends the chain or shows the new head. If that head is not
     * loaded yet, show returns false and its own onLoaded callback shows it later. On an already
     * empty queue, peek gives null, nothing is removed, and the listener is still called.
     */
    private void showNext() {
        IAdWrapper wrapper = mAdChain.peek();
        mAdChain.remove(wrapper);

        if (mAdChain.isEmpty()) {
            ApplicationHelper.setEnter(false);
            mListener.onAfterCloseAd();
        } else {
            mAdChain.peek().show();
        }
    }

    public RewardedVideoAdWrapper getRewardeVideoAdWrapper() {
        return mRewardeVideoAdWrapper;
    }

    private void load() {
        mInterstitialAdWrapper.load();
        mRewardeVideoAdWrapper.load();
    }

    /**
     * True from showAdChain until the last queued ad closes or fails.
     */
    public boolean isShowingAds() {
        return !mAdChain.isEmpty();
    }

    public AdsWrapper(AdsActivity activity, AdsListener listener, ExitListener exitListener) {
        mListener = listener;
        mActivity = activity;
        mExitListener = exitListener;

        mInterstitialAdWrapper = new InterstitialAdWrapper(mActivity);
        mInterstitialAdWrapper.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG, "onInterstitialAdClosed");
                // During exit, closing the interstitial hands control to the exit listener and
                // leaves the queue untouched.
                if (ApplicationHelper.isExit()) {
                    mExitListener.onBeforeExit();
                } else {
                    // The status is reset to Unload first because syncLoad skips when the status
                    // is Loaded or Loading. Without the reset, the reload after showNext would do
                    // nothing.
                    mInterstitialAdWrapper.setAdStatus(AdStatus.Unload);
                    showNext();
                    mInterstitialAdWrapper.load();
                }
            }

            @Override
            public void onAdLoaded() {
                mInterstitialAdWrapper.setAdStatus(AdStatus.Loaded);
                Log.d(LOG_TAG, "onInterstitialAdLoaded");

                // During exit the interstitial is shown as soon as it loads, whether or not it
                // heads the queue.
                if (ApplicationHelper.isExit()) {
                    mInterstitialAdWrapper.show();
                } else {
                    // Outside exit, a load that finishes while the video heads the queue, or while
                    // the queue is empty, only leaves the interstitial Loaded for later.
                    if (mAdChain.peek() == mInterstitialAdWrapper) {
                        mInterstitialAdWrapper.show();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, "onInterstitialAdFailedToLoads");

                if (ApplicationHelper.isExit()) {
                    // A load failure during exit also hands over to the exit listener.
                    mExitListener.onBeforeExit();
                } else {
                    mInterstitialAdWrapper.setAdStatus(AdStatus.Failed);
                    // Only the ad that heads the chain moves it on; a failed preload or reload
                    // outside it leaves the chain as it is.
                    if (mAdChain.peek() == mInterstitialAdWrapper) {
                        showNext();
                    }
                }
            }
        });

        mRewardeVideoAdWrapper = new RewardedVideoAdWrapper(mActivity);
        mRewardeVideoAdWrapper.setListener(new RewardedVideoAdListener() {

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.d(LOG_TAG, "onRewarded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.d(LOG_TAG, "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(LOG_TAG, "onRewardedVideoAdClosed");

                // Same reset as for the interstitial, so the load after showNext actually fetches
                // a new video.
                mRewardeVideoAdWrapper.setAdStatus(AdStatus.Unload);
                showNext();
                mRewardeVideoAdWrapper.load();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                String errorMessage = "onRewardedVideoAdFailedToLoad: ";
                // The error code is mapped to a readable text used only for the log line below.
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        errorMessage +=
                                "Something happened internally; for instance, an invalid response was received from the ad server.";
                        break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        errorMessage += "The ad request was invalid; for instance, the ad unit ID was incorrect.";
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        errorMessage += "The ad request was unsuccessful due to network connectivity.";
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        errorMessage +=
                                "The ad request was successful, but no ad was returned due to lack of ad inventory.";
                        break;
                    default:
                        errorMessage += "Unknown error.";
                }

                if (mAdChain.peek() == mRewardeVideoAdWrapper) {
                    showNext();
                } else {
                    // Behind the interstitial, the failed video just leaves the chain.
                    mAdChain.remove(mRewardeVideoAdWrapper);
                }
                // Failed passes the syncLoad guard, so the next load call retries.
                mRewardeVideoAdWrapper.setAdStatus(AdStatus.Failed);
                Log.d(LOG_TAG, errorMessage);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                ++_LoadedCount;
                Log.d(LOG_TAG, "onRewardedVideoAdLoaded :" + _LoadedCount);

                mRewardeVideoAdWrapper.setAdStatus(AdStatus.Loaded);
                // Example: showAdChain queues the interstitial and then the video. If the video
                // loads first, it waits here as Loaded. When the interstitial closes, showNext
                // calls its show, which succeeds.
                if (mAdChain.peek() == mRewardeVideoAdWrapper) {
                    mRewardeVideoAdWrapper.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
                ++_OpenedCount;
                Log.d(LOG_TAG, "onRewardedVideoAdOpened :" + _OpenedCount);
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.d(LOG_TAG, "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(LOG_TAG, "onRewardedVideoCompleted");
            }
        });
    }

    public interface AdsListener {
        void onAfterCloseAd();
    }

    public interface ExitListener {
        void onBeforeExit();
    }


    /*********************************************
     * 主线程使用
     */
    public void showAdChain() {
        // Clears the queue, starts both loads and then enqueues both ads; nothing is shown here. A
        // load call does nothing for an ad that is already Loaded or Loading.
        mAdChain.clear();
        mRewardeVideoAdWrapper.load();
        mInterstitialAdWrapper.load();
        mAdChain.add(mInterstitialAdWrapper);
        mAdChain.add(mRewardeVideoAdWrapper);
    }

    /**
     * Shows the video if it is ready, otherwise starts a load. Its close callback still runs
     * showNext, which on an empty queue calls onAfterCloseAd.
     */
    public void showRewardedAd() {
        if (!mRewardeVideoAdWrapper.show()) {
            mRewardeVideoAdWrapper.load();
        }
    }

    public void showInterstitialAd() {
        if (!mInterstitialAdWrapper.show()) {
            mInterstitialAdWrapper.load();
        }
    }

    /**
     * Tries the video first, then the interstitial. If neither can be shown, it loads both and
     * returns false.
     */
    public boolean show() {
        if (mRewardeVideoAdWrapper.show()) {
            return true;
        } else if (mInterstitialAdWrapper.show()) {
            return true;
        }
        load();
        return false;
    }

    public void destroy(Context context) {
        mInterstitialAdWrapper.destroy(context);
        mRewardeVideoAdWrapper.destroy(context);
    }

}
