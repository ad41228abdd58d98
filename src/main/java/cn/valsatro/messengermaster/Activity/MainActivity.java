/*
 * Builds the home screen: a navigation drawer with a notification switch and menu actions, a list
 * of up to four apps from AppListConstant with open counts and elapsed-time text, a grid of up to
 * eight social entries taken from table index 8 onward, two banner ads, and a one-time
 * notification. Each list keeps its backing items in a field, so its click handler can turn the
 * clicked position back into an item and pass that item's package name, name and link to openApp.
 * The notification switch writes its state through setBoolean and sends or cancels the
 * notification at once. The about, websites and apps screens are opened through
 * AdsActivity.startActivityAfterRewardeVideoAd rather than started directly.
 */
package cn.valsatro.messengermaster.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.Toast;

import cn.valsatro.messengermaster.Adapter.GridViewAdapter;
import cn.valsatro.messengermaster.Adapter.GridViewAdapter.WebsiteItem;
import cn.valsatro.messengermaster.Adapter.RecentAppAdapter;
import cn.valsatro.messengermaster.Adapter.RecentAppAdapter.AppItem;
import cn.valsatro.messengermaster.R;
import cn.valsatro.messengermaster.util.AdMobHelper;
import cn.valsatro.messengermaster.util.AppListConstant;
import cn.valsatro.messengermaster.util.AppRecord;
import cn.valsatro.messengermaster.util.ApplicationHelper;
import cn.valsatro.messengermaster.util.NotificationHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    final String LOG_TAG = "MainActivity";
    /**
     * Preference key for the last rating saved from the rate dialog; it is read back as the
     * dialog's starting rating, defaulting to 0.0 when nothing is stored.
     */
    final String KEY_RATE_NUM = "Key_rate_num";
    /**
     * Key for the notification on/off flag, read and written through getBoolean/setBoolean, and in
     * sendNotification also used as the SharedPreferences file name. Both reads default to true.
     */
    final String KEY_NOTIFICATION_FLAG = "Key_notification_flag";
    // Ensures the notification is sent only once per process
    private static boolean _SendNotification = true;

    /**
     * Filled in table order by initRecentApps, so a ListView position is a direct index into this
     * list.
     */
    List<AppItem> mRecentApps;
    /**
     * Filled by initSocailWebsite; a grid position indexes it directly.
     */
    List<WebsiteItem> mSocialWebsites;

    /**
     * Both banners are created, attached to their containers and loaded in initAds.
     */
    private AdView adHeader;
    private AdView adBottom;
    
    NavigationView mNavigationView = null;
    ListView mAppListView = null;
    
    /**
     * The toggle links the toolbar's drawer icon to the drawer, and syncState sets the icon to
     * match the drawer's current state. The notification runs last, after every view has been set
     * up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.page_title_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        initNavigationView();
        initRecentApps();
        initAds();
        initSocailWebsite();
        sendNotification();
    }

    /**
     * Builds up to four app items from the start of the table, each with its open count and a text
     * for the time since it was last opened, then shows them in the app ListView.
     */
    private void initRecentApps() {
        mRecentApps = new ArrayList<>();
        long currentTime = (new Date()).getTime();
        // i counts the items added and idx scans the constant table. The loop stops after 4
        // entries with a package name, or at the end of the table. Entries with an empty package
        // name are skipped and not counted. For example, if entries 1 and 3 are empty, the items
        // come from idx 0, 2, 4 and 5.
        for (int i = 0, idx = 0; i < 4 && idx < AppListConstant.APP_SIZE; idx++) {
            if (AppListConstant.APP_PACKAGE_NAMES[idx].equals("")) continue;
            String packageName = AppListConstant.APP_PACKAGE_NAMES[idx];
            // The third argument to getAppRecord is a record for this package with open count 0
            // and last time -1.
            AppRecord appRecord = getAppRecord(this, packageName, new AppRecord(AppListConstant.APP_PACKAGE_NAMES[idx], 0, -1));
            // -1 marks "never opened" and is passed as it is to getTimeDescription. Otherwise it
            // is the number of milliseconds since the last open: a last time 60,000 ms before now
            // gives 60000.
            long durationTime = -1;
            if (appRecord.getLastTime() >= 0) {
                durationTime = currentTime - appRecord.getLastTime();
            }
            mRecentApps.add(new AppItem(AppListConstant.APP_NAMES[idx], AppListConstant.APP_IMAGES[idx],
                    AppListConstant.APP_PACKAGE_NAMES[idx], appRecord.getOpenCount(), getTimeDescription(durationTime)));
            i++;
        }
        RecentAppAdapter adapter = new RecentAppAdapter(this, R.layout.app_list_item, mRecentApps);
        mAppListView = (ListView)findViewById(R.id.appListView);
        mAppListView.setAdapter(adapter);
        mAppListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Opens the app with an empty link; only the social grid passes a web link.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                AppItem app = mRecentApps.get(position);
                openApp(app.getPackageName(), app.getName(), "");
            }
        });

    }

    /**
     * Fills at most eight website items by scanning from table index 8, counting only entries that
     * have a package name. For example, if the table has 12 entries, at most four items are added
     * (idx 8 to 11).
     */
    private void initSocailWebsite() {
        mSocialWebsites = new ArrayList<>();
        for (int i = 0, idx = 8; i < 8 && idx < AppListConstant.APP_SIZE; idx ++) {
            if (AppListConstant.APP_PACKAGE_NAMES[idx].equals("")) continue;
            mSocialWebsites.add(new WebsiteItem(AppListConstant.APP_NAMES[idx],
                    AppListConstant.WEB_LINKS[idx], AppListConstant.APP_IMAGES[idx],
                    AppListConstant.APP_PACKAGE_NAMES[idx]));
            i ++;
        }
        GridView gridview = (GridView)findViewById(R.id.socialListView);
        // The grid is given a fixed width of 832 dp and eight 100 dp columns, both converted to
        // pixels with the screen density. At density 2.0 this gives a 1664 px wide grid with 200
        // px columns.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density  = metrics.density;
        gridview.setLayoutParams(
                new LinearLayout.LayoutParams((int)(832 * density), LinearLayout.LayoutParams.MATCH_PARENT));
        gridview.setColumnWidth((int)(100 * density));
        // Spacing is in raw pixels, not dp, so it does not scale with density.
        gridview.setHorizontalSpacing(5);
        gridview.setStretchMode(GridView.NO_STRETCH);
        gridview.setNumColumns(8);
        gridview.setAdapter(new GridViewAdapter(this, mSocialWebsites));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Log.d(LOG_TAG, "onSocialItemClick ...");
                WebsiteItem website = mSocialWebsites.get(position);
                openApp(website.getPackageName(), website.getName(), website.getLink());
            }
        });
    }
    
    /**
     * Each banner is added to its FrameLayout before its ad request is issued. The unit ids come
     * from AdMobHelper.
     */
    private void initAds() {
        adHeader = new AdView(this);
        adHeader.setAdSize(AdSize.SMART_BANNER);
        adHeader.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_main_header));
        ((FrameLayout)findViewById(R.id.adMainHeader)).addView(adHeader);

        adBottom = new AdView(this);
        adBottom.setAdSize(AdSize.SMART_BANNER);
        adBottom.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_main_bottom));
        ((FrameLayout)findViewById(R.id.adMainBottom)).addView(adBottom);

        // Request for Ads and load them into Banner Ads
        adHeader.loadAd(new AdRequest.Builder().build());
        adBottom.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The listener is attached before setChecked. Restoring the saved value therefore fires it
     * whenever that value differs from the switch's current state, which writes the flag back and
     * sends or cancels the notification.
     */
    private void initNavigationView() {
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        MenuItem notificationItem = mNavigationView.getMenu().findItem(R.id.nav_notification);
        View actionView = notificationItem.getActionView();
        Switch notificationSwitch = (Switch)actionView.findViewById(R.id.nav_notification_switch);
        // True when no value has been saved yet.
        boolean checked = getBoolean(KEY_NOTIFICATION_FLAG, true);
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Save the notification flag first
                setBoolean(KEY_NOTIFICATION_FLAG, b);
                // Update notification
                NotificationHelper.configureNotification(MainActivity.this);
                // configureNotification runs on every change, before the notification is either
                // sent or cancelled.
                if (b) {
                    NotificationHelper.sendNotification(MainActivity.this);
                } else {
                    NotificationHelper.cancelNotification(MainActivity.this);
                }
            }
        });
        notificationSwitch.setChecked(checked);
    }

    /**
     * Its View parameter matches the signature of a layout onClick handler. It opens the websites
     * screen through the reward-ad helper.
     */
    public void onShowSocailList(View view) {
        AdsActivity.startActivityAfterRewardeVideoAd(MainActivity.this, WebsitesActivity.class);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    /**
     * An open drawer takes the first back press and is closed; only with the drawer closed does
     * the default back handling run.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Returning true marks the item as handled. Any id other than about or exit goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_about) {
            AdsActivity.startActivityAfterRewardeVideoAd(MainActivity.this, AboutActivity.class);
            return true;
        } else if(id == R.id.action_exit) {
            ApplicationHelper.exit(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        final int id = item.getItemId();
        // The notification entry is toggled through its switch action view, so selecting the row
        // itself does nothing.
        if (id == R.id.nav_notification) {
            // Do nothing
        } else if (id == R.id.nav_social_website) {
            AdsActivity.startActivityAfterRewardeVideoAd(MainActivity.this, WebsitesActivity.class);
        } else if (id == R.id.nav_social_apps) {
            AdsActivity.startActivityAfterRewardeVideoAd(MainActivity.this, AppsActivity.class);
        } else if (id == R.id.nav_privacy_policy) {
            showPrivacyPolicy();
        } else if (id == R.id.nav_share) {
            share();
        } else if (id == R.id.nav_rate) {
            rate();
        }

        // The drawer closes after any item is selected, including unknown ids. Returning true
        // shows the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Offers the subject and text string resources as plain text through a system chooser titled
     * with this activity's title.
     */
    void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.share_subject));
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.share_text));
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sharingIntent, getTitle()));
    }

    void showPrivacyPolicy() {
        Intent intent = new Intent();
        Uri url = Uri.parse(
                getResources().getString(R.string.privacy_policy));
        intent.setData(url);
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }
    
    /**
     * Shows a five-star rating dialog starting at the saved rating. Only the OK button stores the
     * new value, so dismissing the dialog keeps the old one. For example, choosing 4 stars and
     * pressing OK saves 4.0, and the next dialog opens at 4.
     */
    private void rate() {
        float ratedNum = getFloat(KEY_RATE_NUM, 0.0f);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        dialog.setTitle(R.string.dialog_rate_title);
        dialog.setView(dialogView);

        final RatingBar rate = (RatingBar) dialogView.findViewById(R.id.ratingBar);
        rate.setNumStars(5);
        rate.setRating(ratedNum);
        dialog.setPositiveButton(getResources().getString(R.string.dialog_rate_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RatingBar rate = (RatingBar) dialogView.findViewById(R.id.ratingBar);
                        Toast.makeText(MainActivity.this,
                                getResources().getString(R.string.dialog_rate_message1),
                                Toast.LENGTH_SHORT).show();
                        // The toast is shown first, and then the rating is saved under
                        // KEY_RATE_NUM.
                        setFloat(KEY_RATE_NUM, rate.getRating());
                    }
                });
        dialog.show();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the app through ApplicationHelper.exit. With the drawer open, it goes on to
        // onBackPressed, which closes the drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ApplicationHelper.exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The static flag is cleared before the preference is checked. A process that starts with
     * notifications disabled therefore never sends from here, even if they are enabled later; the
     * switch listener covers that case.
     */
    private void sendNotification() {
        if (_SendNotification) {
            _SendNotification = false;
            SharedPreferences sp = getSharedPreferences(KEY_NOTIFICATION_FLAG, MODE_PRIVATE);
            Boolean send = sp.getBoolean(KEY_NOTIFICATION_FLAG, true);
            if (send) {
                NotificationHelper.configureNotification(this);
                NotificationHelper.sendNotification(this);
            }
        }
    }
}
