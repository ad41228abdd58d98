/*
 * Shows a three-page tutorial built with the welcome library, each page a WelcomePageFragment with
 * its own title, description and image resource. Skipping and swipe-to-dismiss are turned off and
 * the back key is swallowed, so the user leaves by going through the pages. Completing them opens
 * MainActivity through the reward-ad helper.
 */
package cn.valsatro.messengermaster.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import cn.valsatro.messengermaster.Fragment.WelcomePageFragment;
import cn.valsatro.messengermaster.R;

import com.stephentuso.welcome.FragmentWelcomePage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;

public class TutorialActivity extends WelcomeActivity {

    static final String LOG_TAG = "TutorialActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Pages appear in the order of the page calls. Each FragmentWelcomePage builds a fresh
     * fragment from its own string and drawable resources.
     */
    @Override
    protected WelcomeConfiguration configuration() {
        return new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(R.color.colorBackground)

                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new WelcomePageFragment()
                                .setContent(R.string.welcome_page_tutorial_title,
                                        R.string.welcome_page_tutorial_description,
                                        R.drawable.tutorial_1);
                    }
                })
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new WelcomePageFragment()
                                .setContent(R.string.welcome_page_tutorial_title_2,
                                        R.string.welcome_page_tutorial_description_2,
                                        R.drawable.tutorial_2);
                    }
                })
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return new WelcomePageFragment()
                                .setContent(R.string.welcome_page_tutorial_title_3,
                                        R.string.welcome_page_tutorial_description_3,
                                        R.drawable.tutorial_3);
                    }
                })
                .canSkip(false)
                .swipeToDismiss(false)
                .build();
    }

    /**
     * Runs when the tutorial is completed, and hands control to MainActivity through AdsActivity
     * so that the reward ad logic runs first.
     */
    @Override
    protected void completeWelcomeScreen() {
        AdsActivity.startActivityAfterRewardeVideoAd(TutorialActivity.this, MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Process the event of backing
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
