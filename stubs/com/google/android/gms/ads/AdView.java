/*
 * Stand-in for the mobile ads SDK's banner view: hidden until a load succeeds, then a plain grey
 * box of the banner's height across its container. After destroy() it takes no answer.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class AdView extends View {
    private AdSize mAdSize = AdSize.SMART_BANNER;
    private String mAdUnitId;
    private boolean mDestroyed = false;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(mAdUnitId, new Runnable() {
            @Override
            public void run() {
                setVisibility(mDestroyed ? GONE : VISIBLE);
            }
        }, new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mAdSize.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
