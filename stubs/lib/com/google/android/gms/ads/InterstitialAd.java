package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial (the ad service is not rebuilt here): loadAd
 * makes it loaded at once, show() uses the loaded ad up; nothing is fetched or drawn.
 */
public class InterstitialAd {

    private String mAdUnitId;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once here. The real ad loads over the network and reports later.
        mLoaded = mAdUnitId != null;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
    }
}
