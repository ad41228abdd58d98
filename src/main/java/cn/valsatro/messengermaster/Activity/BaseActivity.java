/*
 * Shared base for the app's pages: it tracks the current activity, closes a page on return,
 * launches other apps or a web page, and keeps small values in SharedPreferences. onPause raises a
 * global resume flag and onResume finishes the page while the flag is raised. A page therefore
 * stays open after a pause only if something, such as AdsActivity.onAfterCloseAd, clears the flag
 * before it resumes. openApp uses getAppRecord and setAppRecord to count launches per package.
 */
package cn.valsatro.messengermaster.Activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.valsatro.messengermaster.R;
import cn.valsatro.messengermaster.util.AppRecord;
import cn.valsatro.messengermaster.util.ApplicationHelper;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONStringer;

public class BaseActivity extends AppCompatActivity {
    /**
     * openApp appends a package name here, so "com.example.app" gives this prefix followed by
     * "com.example.app".
     */
    private final static String AppDownloadUrlPrefix = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the page now in front; AdsActivity clears this reference when it stages
        // navigation.
        ApplicationHelper.setCurrentActivity(this);
    }

    @Override
    public void onBackPressed() {
        Log.d(getLocalClassName(), "onBackPressed");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Close this page when coming back from another app
        if (ApplicationHelper.isResumeFromOtherApps()) {
            // finish() only schedules the close, so super.onResume below still runs, as the
            // Android lifecycle requires.
            finish();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Raised on every pause, so leaving this page for another app or page makes it close on
        // return unless the flag is cleared first.
        ApplicationHelper.setResumeFromOtherApps(true);
        super.onPause();
    }

    /**
     * Launches the installed app for packageName. If the app is missing, it shows url in
     * WebViewActivity, or the store page when url is empty; title is used only on that web path.
     */
    public void openApp(String packageName, String title, String url) {
        Log.i(getLocalClassName(), "openApp" + " with package name --" + packageName);
        PackageInfo packageInfo = null;
        PackageManager pm = null;
        try {
            pm = this.getPackageManager();
            // Throws NameNotFoundException when the package is not installed; the catch leaves
            // packageInfo null, which selects the web branch.
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            if ("".equals(url)) {
                url = AppDownloadUrlPrefix + packageName;
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);
            AdsActivity.startActivityAfterRewardeVideoAd(this, WebViewActivity.class, title, url);
        } else {
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageInfo.packageName);

            // Only the first launcher entry is used; with none, nothing is launched and no record
            // is written.
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(resolveIntent, 0);

            ResolveInfo resolveinfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();
            if (resolveinfo != null) {
                String pkgName = resolveinfo.activityInfo.packageName;
                String className = resolveinfo.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName(pkgName, className);
                // The default count is 0, so the first launch stores 1 with the current time in
                // milliseconds; a stored count of 4 becomes 5.
                AppRecord record = getAppRecord(this, pkgName, new AppRecord(pkgName, 0, 0L));
                setAppRecord(pkgName, new AppRecord(pkgName, record.getOpenCount() + 1, new Date().getTime()));

                intent.setComponent(cn);
                startActivity(intent);
            }
        }

    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        // Each key gets its own preferences file named after the key, and the value is stored
        // under that same key. The setters use the same scheme, so a value can be read back only
        // with the key it was written under.
        SharedPreferences sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, Boolean value) {
        SharedPreferences sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public float getFloat(String key, float defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public void setFloat(String key, float value) {
        SharedPreferences sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Parses the JSON that setAppRecord writes, with the fields name, open_count and last_time. A
     * missing key or bad JSON returns defaultValue; context is not used.
     */
    public AppRecord getAppRecord(Context context, String key, AppRecord defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString(key, null);
        try {
            if (jsonString != null) {
                JSONObject jo = new JSONObject(jsonString);
                return new AppRecord(jo.getString("name"), jo.getInt("open_count"), jo.getLong("last_time"));
            }
        } catch (Exception e) {
            Log.e(this.getLocalClassName(), e.toString());
        }
        return defaultValue;
    }

    public void setAppRecord(String key, AppRecord value) {
        String jsonString = null;
        try {
            JSONStringer jsonStringer = new JSONStringer();
            jsonStringer.object();
            jsonStringer.key("name").value(value.getName());
            jsonStringer.key("open_count").value(value.getOpenCount());
            jsonStringer.key("last_time").value(value.getLastTime());
            jsonStringer.endObject();
            jsonString = jsonStringer.toString();
        } catch (Exception e) {
            Log.e(this.getLocalClassName(), e.toString());
        }

        SharedPreferences sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, jsonString);
        editor.apply();
    }

    /**
     * Returns the label for the band a positive millisecond gap falls in; zero or a negative gap
     * gives "". For 20 minutes, 1,200,000 ms passes the 5 and 15 minute bounds but is under 30
     * minutes, so the fifteen-minutes label is returned.
     */
    public String getTimeDescription(long diff) {
        String timeDescription = "";
        Resources resources = this.getResources();
        if (diff > 0) {
            if (diff < 1000 * 60 * 5) {
                timeDescription = resources.getString(R.string.time_desc_right_now);
            } else if (diff < 1000 * 60 * 15) {
                timeDescription = resources.getString(R.string.time_desc_five_minutes);
            } else if (diff < 1000 * 60 * 30) {
                timeDescription = resources.getString(R.string.time_desc_fifteen_minutes);
            } else if (diff < 1000 * 60 * 60) {
                timeDescription = resources.getString(R.string.time_desc_half_an_hour);
            } else if (diff < 1000 * 60 * 60 * 2) {
                timeDescription = resources.getString(R.string.time_desc_one_hour);
            } else if (diff < 1000 * 60 * 60 * 3) {
                timeDescription = resources.getString(R.string.time_desc_two_hours);
            } else if (diff < 1000 * 60 * 60 * 6) {
                timeDescription = resources.getString(R.string.time_desc_three_hours);
            } else if (diff < 1000 * 60 * 60 * 12) {
                timeDescription = resources.getString(R.string.time_desc_six_hours);
            } else if (diff < 1000 * 60 * 60 * 24) {
                timeDescription = resources.getString(R.string.time_desc_twelve_hours);
            } else if (diff < 1000 * 60 * 60 * 24 * 2) {
                timeDescription = resources.getString(R.string.time_desc_one_day);
            } else if (diff < 1000 * 60 * 60 * 24 * 3) {
                timeDescription = resources.getString(R.string.time_desc_two_days);
            } else if (diff < 1000 * 60 * 60 * 24 * 7) {
                timeDescription = resources.getString(R.string.time_desc_three_days);
            } else if (diff < 1000 * 60 * 60 * 24 * 14) {
                timeDescription = resources.getString(R.string.time_desc_a_week);
            } else if (diff < 2409600000L) {
                timeDescription = resources.getString(R.string.time_desc_two_weeks);
            } else if (diff < 1000L * 60 * 60 * 24 * 300) {
                timeDescription = resources.getString(R.string.time_desc_one_month);
            } else if (diff >= 1000L * 60 * 60 * 24 * 300) {
                timeDescription = resources.getString(R.string.time_desc_long_time);
            }
        }

        return timeDescription;
    }

}
