/*
 * Shows a grid of apps from AppListConstant with two banner ads and opens the tapped app through
 * BaseActivity.openApp. initData builds one map per listed app with the keys img, text and
 * package. A SimpleAdapter binds img and text to the social_item layout, and the click handler
 * reads package and text back from the same list. The back button stages MainActivity through
 * AdsActivity instead of finishing directly.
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

public class AppsActivity extends BaseActivity {
    private SimpleAdapter mSimpleAdapter;
    private List<Map<String, Object>> mDataList;
    private GridView mAppListGridView;
    private AdView adHeader;
    private AdView adBottom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);

        setTitle(R.string.page_title_apps);

        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setText(this.getTitle());

        ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stages MainActivity as the next page and finishes this one.
                AdsActivity.startActivityAfterRewardeVideoAd(AppsActivity.this, MainActivity.class);
            }
        });

        mAppListGridView = (GridView) findViewById(R.id.appListGridView);
        initData();
        // Keys and view ids pair by position: "img" fills R.id.img and "text" fills R.id.text.
        // "package" stays in the map for the click handler only.
        String[] from = {"img", "text"};
        int[] to = {R.id.img, R.id.text};
        mSimpleAdapter = new SimpleAdapter(this, mDataList, R.layout.social_item, from, to);
        mAppListGridView.setAdapter(mSimpleAdapter);
        mAppListGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes the filtered mDataList, not the AppListConstant arrays, which
                // is why each item map carries its own package name.
                Map<String, Object> item = mDataList.get(position);
                String pkg = item.get("package").toString();
                String title = item.get("text").toString();
                // An empty url makes openApp fall back to the store page for pkg if that app is
                // not installed.
                openApp(pkg, title, "");
            }
        });

        // admob
        adHeader = new AdView(this);
        // Each banner is created in code, sized as SMART_BANNER, given its own unit id and placed
        // in a layout container before it loads.
        adHeader.setAdSize(AdSize.SMART_BANNER);
        adHeader.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_apps_header));

        FrameLayout adViewContainerHeader = (FrameLayout) findViewById(R.id.adAppsHeader);
        adViewContainerHeader.addView(adHeader);

        adBottom = new AdView(this);
        adBottom.setAdSize(AdSize.SMART_BANNER);
        adBottom.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_apps_bottom));

        FrameLayout adViewContainerBottom = (FrameLayout) findViewById(R.id.adAppsBottom);
        adViewContainerBottom.addView(adBottom);

        AdRequest adRequestHeader = new AdRequest.Builder().build();
        adHeader.loadAd(adRequestHeader);
        // Each banner gets its own AdRequest; loading starts only once both views are attached.
        AdRequest adRequestBottom = new AdRequest.Builder().build();
        adBottom.loadAd(adRequestBottom);

    }

    private void initData() {
        mDataList = new ArrayList<Map<String, Object>>();

        // Reads all APP_SIZE entries, so APP_PACKAGE_NAMES, APP_IMAGES and APP_NAMES must each hold
        // that many. Entries with an empty package name are skipped, so grid positions need not
        // match array indexes.
        for (int i = 0; i < AppListConstant.APP_SIZE; i++) {
            if (!AppListConstant.APP_PACKAGE_NAMES[i].equals("")) {
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("img", AppListConstant.APP_IMAGES[i]);
                item.put("text", AppListConstant.APP_NAMES[i]);
                item.put("package", AppListConstant.APP_PACKAGE_NAMES[i]);
                mDataList.add(item);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
