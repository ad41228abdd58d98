/*
 * Acts as a pass-through screen that shows an ad and then launches the page staged in
 * ApplicationHelper. Static helpers stage the target class, title and url, then finish the calling
 * page. onResume picks an ad path. onAfterCloseAd is called through AdsListener, or directly when
 * no ad was shown; it reads the staged values, clears title and url, records the class and starts
 * the page. Navigation state lives in ApplicationHelper statics, so callers must stage it before
 * this screen resumes.
 */
package cn.valsatro.messengermaster.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.valsatro.messengermaster.Ads.AdsWrapper;
import cn.valsatro.messengermaster.util.ApplicationHelper;

public class AdsActivity extends AppCompatActivity implements AdsWrapper.AdsListener, AdsWrapper.ExitListener {

    private AdsWrapper mAds = null;

    private static final int REQUEST_CODE_INTERSTITIALAD = 1;
    private static final int REQUEST_CODE_ACTIVITY = 2;

    private static boolean _ShouldWait = true;

    private static int _OpenCount = 0;
    private static int _LoadedCount = 0;


    /**
     * Stages nextActivityClass with no title or url, pops the top recorded class, finishes
     * preActivity if given and clears the current-activity reference; no activity is started here.
     */
    public static void startActivityAfterRewardeVideoAd(Activity preActivity, @NonNull Class<?> nextActivityClass) {
        ApplicationHelper.popActivityClass();
        ApplicationHelper.setNextActivityClass(nextActivityClass);

        ApplicationHelper.setTitle(null);
        ApplicationHelper.setUrl(null);

        if (preActivity != null) {
            preActivity.finish();
        }
        ApplicationHelper.setCurrentActivity(null);
    }

    /**
     * Same staging as the two-argument form, but keeps title and url for onAfterCloseAd to pass as
     * extras.
     */
    public static void startActivityAfterRewardeVideoAd(Activity preActivity, @NonNull Class<?> nextActivityClass, String title, String url) {
        ApplicationHelper.popActivityClass();
        ApplicationHelper.setNextActivityClass(nextActivityClass);

        ApplicationHelper.setTitle(title);
        ApplicationHelper.setUrl(url);

        if (preActivity != null) {
            preActivity.finish();
        }
        ApplicationHelper.setCurrentActivity(null);
    }

    /**
     * Resets staged navigation and both counters, and raises the resume flag so the next
     * BaseActivity page that resumes will finish.
     */
    public static void restore() {
        ApplicationHelper.setNextActivityClass(null);
        ApplicationHelper.setTitle(null);
        ApplicationHelper.setUrl(null);
        ApplicationHelper.setResumeFromOtherApps(true);
        ApplicationHelper.setExit(false);

        _OpenCount = 0;
        _LoadedCount = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(getLocalClassName(), "onCreate");

        // Set before the ads wrapper is built, so a first launch leads to TutorialActivity unless
        // the target is restaged.
        ApplicationHelper.setNextActivityClass(TutorialActivity.class);

        super.onCreate(savedInstanceState);

        mAds = new AdsWrapper(this, this, this);
    }

    @Override
    protected void onPause() {
        Log.d(getLocalClassName(), "onPause");

        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(getLocalClassName(), "onResume");

        // Skipped while an ad is on screen, so each resume starts at most one ad flow.
        if (!mAds.isShowingAds()) {
            if (ApplicationHelper.isEnter()) {
                mAds.showAdChain();
            } else if (ApplicationHelper.isExit()) {
                showInterstitialAd();
            } else {
                // If show() reports that nothing was shown, showAd calls onAfterCloseAd at once,
                // so navigation does not stall.
                showAd();
            }
        }

        super.onResume();

    }

    @Override
    protected void onDestroy() {
        Log.d(getLocalClassName(), "onDestroy");
        if (mAds != null) {
            mAds.destroy(this);
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void showRewardedVideoAd() {
        mAds.showRewardedAd();
    }

    private void showInterstitialAd() {
        mAds.showInterstitialAd();
    }

    private void showAd() {
        if (!mAds.show()) {
            onAfterCloseAd();
        }
    }

    @Override
    public void onAfterCloseAd() {
        Log.d(getLocalClassName(), "onAfterCloseAd");

        Class<?> nextActivityClass = ApplicationHelper.getNextActivityClass();
        // Falls back to MainActivity when nothing is staged, for example after restore() cleared
        // the target.
        nextActivityClass = nextActivityClass == null ? MainActivity.class : nextActivityClass;

        Intent i = new Intent(this, nextActivityClass);
        // Cleared so the page about to start does not finish itself in BaseActivity.onResume.
        ApplicationHelper.setResumeFromOtherApps(false);

        if (ApplicationHelper.getTitle() != null) {
            i.putExtra("title", ApplicationHelper.getTitle());
            // Title and url are one-shot: they are cleared once copied, so a later ad does not
            // reuse them.
            ApplicationHelper.setTitle(null);
        }
        if (ApplicationHelper.getUrl() != null) {
            i.putExtra("url", ApplicationHelper.getUrl());
            ApplicationHelper.setUrl(null);
        }

        ApplicationHelper.pushActivityClass(nextActivityClass);

        startActivityForResult(i, REQUEST_CODE_ACTIVITY);
    }

    @Override
    public void onBeforeExit() {
        finish();
    }

    final String KEY_NOTIFICATION_FLAG = "Key_notification_flag";
}
