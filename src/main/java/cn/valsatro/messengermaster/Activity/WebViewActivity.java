/*
 * Shows one web page in a WebView, taken from the "url" and "title" intent extras, with header and
 * bottom banner ads. Back moves through the WebView history first; when there is no history left,
 * back goes to WebsitesActivity through the reward-ad helper, while the header back button goes to
 * MainActivity. The WebView and both banners are destroyed with the activity.
 */
package cn.valsatro.messengermaster.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.valsatro.messengermaster.R;
import cn.valsatro.messengermaster.util.AdMobHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class WebViewActivity extends BaseActivity {

    /**
     * Cleared in onDestroy after the WebView is destroyed.
     */
    private WebView mBrowserWebView = null;
    private AdView adHeader;
    private AdView adBottom;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        
        ((ImageButton) findViewById(R.id.backButton)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdsActivity.startActivityAfterRewardeVideoAd(
                                WebViewActivity.this, MainActivity.class);
                    }
                });
        
        // The page address and the title both come from intent extras set by the opener.
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        this.setTitle(intent.getStringExtra("title"));

        ((TextView) findViewById(R.id.titleTextView)).setText(this.getTitle());
        
        mBrowserWebView = (WebView) findViewById(R.id.browserWebView);
        mBrowserWebView.loadUrl(url);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        mBrowserWebView.setWebViewClient(new WebViewClient());
        
        WebSettings webSettings = mBrowserWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Every load bypasses the cache and fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pinch zoom is enabled, and the built-in zoom controls are also turned on.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // Ads
        adHeader = new AdView(this);
        adHeader.setAdSize(AdSize.SMART_BANNER);
        adHeader.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_webview_header));
        ((FrameLayout)findViewById(R.id.adWebViewHeader)).addView(adHeader);    // Initialize and add header

        adBottom = new AdView(this);
        adBottom.setAdSize(AdSize.SMART_BANNER);
        adBottom.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_webview_bottom));
        ((FrameLayout)findViewById(R.id.adWebViewBottom)).addView(adBottom);    // Initialize and add bottom
        
        // Request for Ads and load them into Banner Ads
        adHeader.loadAd(new AdRequest.Builder().build());
        adBottom.loadAd(new AdRequest.Builder().build());
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // canGoBack is checked first, so back steps through the page history before it leaves the
        // screen.
        if (mBrowserWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mBrowserWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Starts the websites screen through the reward-ad helper, then lets the default handling
     * finish this activity.
     */
    @Override
    public void onBackPressed() {
        AdsActivity.startActivityAfterRewardeVideoAd(
                WebViewActivity.this, WebsitesActivity.class);
        super.onBackPressed();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView and both banners after super.onDestroy and drops the field.
        mBrowserWebView.destroy();
        mBrowserWebView = null;
        adHeader.destroy();
        adBottom.destroy();
    }
}
