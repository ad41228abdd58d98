/*
 * Shows a grid of every table entry that has a web link, with header and bottom banner ads. Each
 * entry becomes a map with "img", "text" and "url" keys. SimpleAdapter binds the first two keys to
 * views, and "url" is read only when the entry is clicked. A click opens WebViewActivity with that
 * entry's name and link through the reward-ad helper, while both the header back button and the
 * back key lead to MainActivity.
 */
package cn.valsatro.messengermaster.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.valsatro.messengermaster.R;
import cn.valsatro.messengermaster.util.AdMobHelper;
import cn.valsatro.messengermaster.util.AppListConstant;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebsitesActivity extends BaseActivity {

    private SimpleAdapter mSimpleAdapter;
    /**
     * Built once by initData before the adapter is created. The adapter shows this same list, so
     * grid positions index it directly.
     */
    private List<Map<String, Object>> mDataList;
    private GridView mSocialListGridView;
    private AdView adHeader;
    private AdView adBottom;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_websites);
        this.setTitle(R.string.page_title_websites);
        
        ((TextView)findViewById(R.id.titleTextView)).setText(this.getTitle());

        ((ImageButton) findViewById(R.id.backButton)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdsActivity.startActivityAfterRewardeVideoAd(
                                WebsitesActivity.this, MainActivity.class);
                    }
                });

        mSocialListGridView = (GridView) findViewById(R.id.socialListGridView);
        
        initData();
        
        // from and to pair up by index: "img" fills R.id.img and "text" fills R.id.text in each
        // social_item cell.
        String[] from = new String[]{"img", "text"};
        int[] to = new int[]{R.id.img, R.id.text};
        mSimpleAdapter = new SimpleAdapter(this, mDataList, R.layout.social_item, from, to);
        mSocialListGridView.setAdapter(mSimpleAdapter);
        
        mSocialListGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Map<String, Object> item = mDataList.get(position);
                // The entry's name and link are passed on as WebViewActivity's title and URL.
                AdsActivity.startActivityAfterRewardeVideoAd(WebsitesActivity.this,
                        WebViewActivity.class,
                        item.get("text").toString(),
                        item.get("url").toString());
            }
        });

        // Ads
        adHeader = new AdView(this);
        adHeader.setAdSize(AdSize.SMART_BANNER);
        // This screen uses its own ad unit ids, but its banner containers have the same ids as
        // those in the web view layout.
        adHeader.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_websites_header));
        ((FrameLayout)findViewById(R.id.adWebViewHeader)).addView(adHeader);    // Initialize and add header

        adBottom = new AdView(this);
        adBottom.setAdSize(AdSize.SMART_BANNER);
        adBottom.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_websites_bottom));
        ((FrameLayout)findViewById(R.id.adWebViewBottom)).addView(adBottom);    // Initialize and add bottom

        // Request for Ads and load them into Banner Ads
        adHeader.loadAd(new AdRequest.Builder().build());
        adBottom.loadAd(new AdRequest.Builder().build());
    }

    private void initData() {
        mDataList = new ArrayList<>();
        // Scans all APP_SIZE table entries and skips those without a web link. A grid position is
        // therefore not a table index. For example, if entry 2 has no link, position 2 holds entry
        // 3.
        for (int i = 0; i < AppListConstant.APP_SIZE; i++) {
            if(AppListConstant.WEB_LINKS[i].equals("")) continue;
            Map<String, Object> map = new HashMap<>();
            map.put("img", AppListConstant.APP_IMAGES[i]);
            map.put("text", AppListConstant.APP_NAMES[i]);
            map.put("url", AppListConstant.WEB_LINKS[i]);
            mDataList.add(map);
        }
    }
    
    /**
     * MainActivity is started first, and then the default handling finishes this screen.
     */
    @Override
    public void onBackPressed() {
        AdsActivity.startActivityAfterRewardeVideoAd(
                WebsitesActivity.this, MainActivity.class);
        super.onBackPressed();
    }
}
