package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request (the ad service is not rebuilt here): a plain value
 * that the stand-in AdView and InterstitialAd accept; it asks no network.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Only build() here. The real Builder also takes targeting options.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
