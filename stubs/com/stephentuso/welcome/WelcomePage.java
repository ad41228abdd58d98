/*
 * Stand-in for the welcome-screen library's page (the library is not served here): a page gives
 * the fragment that the welcome screen shows for it.
 */
package com.stephentuso.welcome;

import android.support.v4.app.Fragment;

public abstract class WelcomePage {

    protected abstract Fragment fragment();

    /** Implemented by a page's fragment to follow the welcome screen's pager. */
    public interface OnChangeListener {
        void onWelcomeScreenPageScrolled(int pageIndex, float offset, int offsetPixels);

        void onWelcomeScreenPageScrollStateChanged(int pageIndex, int state);

        void onWelcomeScreenPageSelected(int pageIndex, int selectedPageIndex);
    }
}
