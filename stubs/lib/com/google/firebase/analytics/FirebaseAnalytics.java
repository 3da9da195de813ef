package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (the analytics service is not rebuilt here): events go to the
 * log only, nothing is sent.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String VALUE = "value";
        public static final String CONTENT = "content";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        // Only logged here. The real logEvent queues the event for upload.
        Log.d("FirebaseAnalytics", name + " " + params);
    }
}
