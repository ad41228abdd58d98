package cn.valsatro.messengermaster.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.valsatro.messengermaster.R;
import cn.valsatro.messengermaster.util.AdMobHelper;
import cn.valsatro.messengermaster.util.ApplicationHelper;

import com.google.android.gms.ads.MobileAds;

/**
 * Splash screen that either exits the app or moves on to AdsActivity, one second after each
 * resume.
 */
public class StarterActivity extends AppCompatActivity {

    // If it is true, then we will check the 'from' flag to get the next activity.
    private boolean mCheckFrom = true;
    // Runs the delayed exit or start; what it still holds is dropped on pause, and the next
    // resume posts it again.
    private final Handler mHandler = new Handler();

    /**
     * MobileAds is initialized before super.onCreate, so the SDK is ready before any later
     * activity loads an ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialize the mobile ads SDK
        MobileAds.initialize(this, AdMobHelper.getId(AdMobHelper.app_id));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starter);
        AdsActivity.restore();
    }
    
    @Override
    public void onPause() {
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }
    
    @Override
    public void onResume() {
        // The 'from' extra is read once per intent. The exit branch sets the flag back to true so
        // the next resume reads the intent again.
        if (mCheckFrom) {
            // Check 'from' to get the next activity class name
            Intent intent = getIntent();
            String fromValue = intent.getStringExtra("from");
            // The null check covers launches without the extra, such as a normal start from the
            // launcher.
            if (fromValue != null && fromValue.equals("notification")) {
                // Jump to the tutorial page when started from the notification
                ApplicationHelper.setNextActivityClass(TutorialActivity.class);
                ApplicationHelper.setExit(false);
                ApplicationHelper.setEnter(true);
            }
            mCheckFrom = false;
        }

        // Check the exit flag
        if(ApplicationHelper.isExit()) {
            mCheckFrom = true;
            ((TextView)findViewById(R.id.showingMsgTextView))
                    .setText(R.string.goodbye);
            ((ProgressBar)findViewById(R.id.progressBar))
                    .setVisibility(ProgressBar.INVISIBLE);
            // Exit the app after one second
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Ends the whole process. Static state, such as MainActivity's one-shot
                    // notification flag, starts fresh on the next launch.
                    System.exit(0);
                }
            }, 1000);

        } else { // Not exit, so loading the next activity
            ((TextView)findViewById(R.id.showingMsgTextView))
                    .setText(R.string.loading);
            ((ProgressBar)findViewById(R.id.progressBar))
                    .setVisibility(ProgressBar.VISIBLE);
            // Load the next activity after one second
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent home = new Intent(StarterActivity.this, AdsActivity.class);
                    // CLEAR_TOP removes activities above an existing AdsActivity instead of
                    // stacking a new one.
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home);
                }
            }, 1000);
        }

        // super.onResume is called after the routing work, not before it.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Process the event of backing
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed so the splash cannot be left while its delayed action is pending.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so the next onResume reads its 'from' extra instead of the
        // original launch intent's.
        setIntent(intent);
        mCheckFrom = true;
    }
}
