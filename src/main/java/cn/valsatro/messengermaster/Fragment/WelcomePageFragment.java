/*
 * Shows one page of a welcome screen: a title, a description and an image from resource ids, above
 * a banner ad built in code. A caller passes the ids to setContent, which stores them in the
 * fragment's arguments. onViewCreated reads them back, binds the views and loads the banner, and
 * onDestroyView destroys that banner. While pages scroll, the welcome-screen library calls the
 * listener methods; only the scroll callback acts, shifting the page layout for a parallax effect.
 */
package cn.valsatro.messengermaster.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valsatro.messengermaster.R;
import cn.valsatro.messengermaster.util.AdMobHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.stephentuso.welcome.WelcomePage;
import com.stephentuso.welcome.WelcomeUtils;

public class WelcomePageFragment extends Fragment implements WelcomePage.OnChangeListener {
    private AdView adBottom;
    private ViewGroup rootLayout;
    private TextView titleTextView;
    private TextView descriptionsTextView;
    private ImageView imageView;
    /**
     * These start at -1 and change only when setContent or onViewCreated assigns them; the views
     * are filled from the argument array, not from these fields.
     */
    private int mTitleResourceId = -1;
    private int mDescriptionResourceId = -1;
    private int mImageResourceId = -1;
    private static final String ARGUMENT_CONTENT = "content";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = (ViewGroup) view.findViewById(R.id.layout);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        descriptionsTextView = (TextView) view.findViewById(R.id.descriptionTextView);
        imageView = (ImageView) view.findViewById(R.id.appImageView);
        // These use the ids from setContent, read back from the arguments, which the fragment
        // manager also hands to a page that the system recreates.
        int[] content = getArguments().getIntArray(ARGUMENT_CONTENT);
        // Index order matches setContent: 0 is the title, 1 the description, 2 the image.
        mTitleResourceId = content[0];
        mDescriptionResourceId = content[1];
        mImageResourceId = content[2];
        titleTextView.setText(mTitleResourceId);
        descriptionsTextView.setText(mDescriptionResourceId);
        imageView.setImageResource(mImageResourceId);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.adWelcomeFregmentBottom);
        // A new banner is built each time the view is created, and its unit id comes from
        // AdMobHelper.getId, which picks the table set by AppConfig.isDebug.
        adBottom = new AdView(getActivity());
        adBottom.setAdSize(AdSize.SMART_BANNER);
        adBottom.setAdUnitId(AdMobHelper.getId(AdMobHelper.unit_id_welcome_fragment_bottom));
        layout.addView(adBottom);
        AdRequest adRequest = new AdRequest.Builder().build();
        adBottom.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the page's view; onViewCreated makes a new one with the next view.
        adBottom.destroy();
        super.onDestroyView();
    }

    @Override
    public void onWelcomeScreenPageScrolled(int pageIndex, float offset, int offsetPixels) {
        // rootLayout stays null until onViewCreated runs, so scroll events that arrive before then
        // are ignored.
        if (rootLayout != null) {
            WelcomeUtils.applyParallaxEffect(rootLayout, true, offsetPixels, 0.3f, 0.2f);
        }
    }

    @Override
    public void onWelcomeScreenPageScrollStateChanged(int pageIndex, int state) {

    }

    @Override
    public void onWelcomeScreenPageSelected(int pageIndex, int selectedPageIndex) {

    }

    /**
     * Stores the three ids in the fields and in a new argument bundle that replaces any earlier
     * one. It returns this so the call can be chained after the constructor, and it must run
     * before the view is created because onViewCreated reads the arguments.
     */
    public WelcomePageFragment setContent(int titleId, int summaryId, int imageResourceId) {
        mTitleResourceId = titleId;
        mDescriptionResourceId = summaryId;
        mImageResourceId = imageResourceId;
        Bundle arguments = new Bundle();
        arguments.putIntArray(ARGUMENT_CONTENT, new int[] {titleId, summaryId, imageResourceId});
        setArguments(arguments);
        return this;
    }
}
