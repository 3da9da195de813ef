package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads banner (the ad service is not rebuilt here): an empty frame
 * that takes a request and shows no ad.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here. The real AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
