/*
 * Opens each secondary page through the ad gate and checks its title, banner slots, grid contents
 * and where taps and back lead. Pages are reached from MainActivity's drawer or options menu, or
 * by handing the page class straight to AdsActivity with a title and URL, which the page reads
 * from its intent extras. After each action, host.settle() follows the resulting starts and
 * finishes before host.top() is checked.
 */
package cn.valsatro.messengermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cn.valsatro.messengermaster.Activity.AboutActivity;
import cn.valsatro.messengermaster.Activity.AdsActivity;
import cn.valsatro.messengermaster.Activity.AppsActivity;
import cn.valsatro.messengermaster.Activity.MainActivity;
import cn.valsatro.messengermaster.Activity.WebViewActivity;
import cn.valsatro.messengermaster.Activity.WebsitesActivity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

public class PagesTest extends AppTestBase {

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.titleTextView)).getText().toString();
    }

    /**
     * Each header and bottom slot is a container whose first child must be an AdView; the slot ids
     * differ per page.
     */
    private static void assertBanners(Activity page, int header, int bottom) {
        assertTrue(((ViewGroup) page.findViewById(header)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) page.findViewById(bottom)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void appsPageFromTheDrawerListsEveryAppWithAPackageAndOpensTheStorePage() {
        MainActivity main = open(MainActivity.class);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_social_apps));
        host.settle();
        AppsActivity apps = (AppsActivity) host.top();
        assertEquals(apps.getString(R.string.page_title_apps), title(apps));
        assertBanners(apps, R.id.adAppsHeader, R.id.adAppsBottom);
        GridView grid = apps.findViewById(R.id.appListGridView);
        // The grid's adapter items are maps whose "text" entry holds the app name; 37 is the count
        // expected for the current tables.
        assertEquals(37, grid.getAdapter().getCount());
        assertEquals("Hangouts", ((Map<?, ?>) grid.getAdapter().getItem(0)).get("text"));
        // Tapping Hangouts opens a Play details link for its package inside the app's web view,
        // with no store intent sent to host.outside.
        grid.performItemClick(null, 0, 0);
        host.settle();
        Activity page = host.top();
        assertTrue(page instanceof WebViewActivity);
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.talk",
                page.getIntent().getStringExtra("url"));
    }

    @Test
    public void websitesPageListsEveryLinkAndOpensTheWebViewWithTitleAndLink() {
        WebsitesActivity websites = open(WebsitesActivity.class);
        assertEquals(websites.getString(R.string.page_title_websites), title(websites));
        // The websites page is expected to use the web view banner slot ids rather than ones of
        // its own.
        assertBanners(websites, R.id.adWebViewHeader, R.id.adWebViewBottom);
        GridView grid = websites.findViewById(R.id.socialListGridView);
        // 41 entries are expected; tapping position 0 opens Gmail with its mail link as the title
        // and url extras.
        assertEquals(41, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        host.settle();
        Activity page = host.top();
        assertTrue(page instanceof WebViewActivity);
        assertEquals("Gmail", page.getIntent().getStringExtra("title"));
        assertEquals("https://mail.google.com/mail/u/0/", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void webViewLoadsTheUrlWithItsTitleAndSettings() {
        // Title and url pass through the gate as intent extras. The web view must load that url
        // with JavaScript on, no cache and built-in zoom.
        WebViewActivity page = open(WebViewActivity.class, "Vimeo", "https://vimeo.com/");
        assertEquals("Vimeo", title(page));
        assertBanners(page, R.id.adWebViewHeader, R.id.adWebViewBottom);
        WebView web = page.findViewById(R.id.browserWebView);
        assertEquals("https://vimeo.com/", shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(settings.supportZoom());
        assertTrue(settings.getBuiltInZoomControls());
    }

    @Test
    public void webViewBackKeyStepsBackInHistoryBeforeReturningToTheWebsitesPage() {
        WebViewActivity page = open(WebViewActivity.class, "Vimeo", "https://vimeo.com/");
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.browserWebView));
        // While the web view can go back, back steps its history once and keeps the page. Once it
        // can't, back finishes the page and leads to WebsitesActivity, although the page was
        // opened straight from the tutorial.
        web.setCanGoBack(true);
        pressBack(page);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        pressBack(page);
        host.settle();
        assertTrue(host.top() instanceof WebsitesActivity);
    }

    @Test
    public void aboutFromTheOptionsMenuShowsTheAboutPage() {
        MainActivity main = open(MainActivity.class);
        // About is opened through the options menu item rather than the drawer.
        shadowOf(main).clickMenuItem(R.id.action_about);
        host.settle();
        AboutActivity about = (AboutActivity) host.top();
        assertEquals(about.getString(R.string.page_title_about), title(about));
        // texts only collects text views that are visible on screen, so this checks that the about
        // text is actually shown.
        assertTrue(AppHost.texts(about).contains(about.getString(R.string.about_text)));
    }

    @Test
    public void headerBackButtonsAndTheWebsitesBackKeyReturnToTheMainPage() {
        open(MainActivity.class);
        for (Class<?> page : new Class<?>[] {AppsActivity.class, WebsitesActivity.class,
                WebViewActivity.class, AboutActivity.class}) {
            // Each page is opened from whatever is on top, and its header back button must lead to
            // MainActivity.
            AdsActivity.startActivityAfterRewardeVideoAd(host.top(), page, "Vimeo", "https://vimeo.com/");
            host.settle();
            assertTrue(page.isInstance(host.top()));
            host.top().findViewById(R.id.backButton).performClick();
            host.settle();
            assertTrue(page.getSimpleName(), host.top() instanceof MainActivity);
        }
        // The two-argument form passes no title or url. On the websites page, the hardware back
        // key must also return to MainActivity.
        AdsActivity.startActivityAfterRewardeVideoAd(host.top(), WebsitesActivity.class);
        host.settle();
        pressBack(host.top());
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
    }
}
