/*
 * Builds the about screen in onCreate: the layout is set first so its views can be found, and the
 * header title is copied from the activity title so both show the same string resource.
 */
package cn.valsatro.messengermaster.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.valsatro.messengermaster.R;

/**
 * Plain page saying what the app is and does. Back goes through the ad flow to MainActivity.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // setTitle must run before the next line reads getTitle back into titleTextView; in the
        // other order the header would show whatever title the activity had before.
        this.setTitle(R.string.page_title_about);

        ((TextView)findViewById(R.id.titleTextView)).setText(this.getTitle());

        ((ImageButton) findViewById(R.id.backButton)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This two-argument form passes no title or URL along with the target
                        // page.
                        AdsActivity.startActivityAfterRewardeVideoAd(
                                AboutActivity.this, MainActivity.class);
                    }
                });
    }
}
