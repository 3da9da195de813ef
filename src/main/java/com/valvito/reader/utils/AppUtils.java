/*
 * Keeps process-wide app state in static fields that init(Context) fills: the application context,
 * the UI thread, the simple-font flag, the first-launch flag and the banner height. The
 * "app_config" preferences hold the simple-font choice, the first-launch marker and the
 * store-comment flag. Other methods build a cached encrypted key from the package name and version
 * code, format a device label, hold at most one screen-dim wake lock, and decide whether an
 * interstitial ad shows from the chapter number and the time since the first ad check. init must
 * run before any method that reads mContext.
 */
package com.valvito.reader.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import com.google.android.gms.ads.InterstitialAd;
import com.valvito.reader.R;

public class AppUtils {

    private static final String GOOGLE_PLAY_COMMENTED = "google_play_commented";
    private static final String FIRST_LAUNCH = "is_first_launch";
    private static final String SIMPLE_FONT_KEY = "is_simple_font";
    private static final String SIMPLE_FONT_CONFIG = "app_config";
    /**
     * Reading-time band limits in milliseconds (60, 110 and 160 minutes, then 4 hours), used by
     * showInterstitialAd to widen the gap between ads.
     */
    private static final long MIN_60_TIME = 60 * 60 * 1000L;
    private static final long MIN_110_TIME = 110 * 60 * 1000L;
    private static final long MIN_160_TIME = 160 * 60 * 1000L;
    private static final long FOUR_HOUR_TIME = 4 * 3600 * 1000L;
    public static final String AD_TIME_INIT = "ad_time_init";
    /**
     * Holds the application context rather than the caller's context, so no activity is kept alive
     * by this static field.
     */
    private static Context mContext;
    /**
     * Cache for getKey; null until the first call.
     */
    private static String mKey;
    private static Thread mUiThread;
    /**
     * Defaults stay in effect until init runs: simple font on, first launch true, banner height
     * 12.
     */
    private static boolean isSimpleFont = true;
    private static boolean isFirstLaunch = true;
    private static int bannerHeight = 12;
    /**
     * The single wake lock this class holds; null means none is held.
     */
    private static PowerManager.WakeLock wakeLock = null;

    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * elapsedRealtime of the first showInterstitialAd call since start or since resetStartTime; 0
     * means not yet set.
     */
    private static long START_TIME;


    public static void init(Context context) {
        mContext = context.getApplicationContext();
        mUiThread = Thread.currentThread();

        // When the resource flag is true, the preferences are never read, so isFirstLaunch keeps
        // its default of true on every launch.
        isSimpleFont = mContext.getResources().getBoolean(R.bool.isSimpleFont);
        if (!isSimpleFont) {
            SharedPreferences preferences = context.getSharedPreferences(SIMPLE_FONT_CONFIG, Context.MODE_PRIVATE);
            isSimpleFont = preferences.getBoolean(SIMPLE_FONT_KEY, false);

            // The flag is written back as false at once, so every later launch reads false from
            // "app_config"; this launch keeps true.
            isFirstLaunch = preferences.getBoolean(FIRST_LAUNCH, true);
            if (isFirstLaunch) {
                preferences.edit().putBoolean(FIRST_LAUNCH, false).apply();
            }
        }

        // Resource dimension converted to whole pixels; it replaces the default of 12.
        bannerHeight = context.getResources().getDimensionPixelSize(R.dimen.ad_banner_height);
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static String getKey() {
        if (mKey == null) {
            String pkgName = getAppContext().getPackageName();
            PackageManager manager = getAppContext().getPackageManager();

            // Used when the package lookup fails, so the key is still built from "<package>:100".
            String versionName = "100";
            try {
                PackageInfo info = manager.getPackageInfo(pkgName, 0);
                versionName = "" + info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Example: package "com.valvito.reader" with version code 12 gives "com.valvito.reader:12"
            // before encryption.
            String originKey = pkgName + ":" + versionName;
            mKey = AESencrp.DES_CBC_Encrypt(originKey.getBytes(), "20401117".getBytes());
        }

        return mKey;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public static int getVersionCode() {
        String pkgName = getAppContext().getPackageName();
        PackageManager manager = getAppContext().getPackageManager();

        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(pkgName, 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static Resources getResource() {
        return mContext.getResources();
    }

    public static boolean isIsSimpleFont() {
        return isSimpleFont;
    }

    /**
     * Updates the in-memory flag at once; apply() writes the preference in the background.
     */
    public static void setIsSimpleFont(boolean isSimpleFont) {
        AppUtils.isSimpleFont = isSimpleFont;
        SharedPreferences preferences = mContext.getSharedPreferences(SIMPLE_FONT_CONFIG, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SIMPLE_FONT_KEY, isSimpleFont).apply();
    }

    public static int getBannerHeight() {
        return bannerHeight;
    }

    /**
     * A height of 0 is ignored, so this setter never stores 0.
     */
    public static void setBannerHeight(int bannerHeight) {
        if (bannerHeight != 0) {
            AppUtils.bannerHeight = bannerHeight;
        }
    }

    public static boolean isIsFirstLaunch() {
        return isFirstLaunch;
    }

    /**
     * Read from the same "app_config" file as the font and first-launch flags; false until
     * setGoolgePlayCommented runs.
     */
    public static boolean isGoolgePlayCommented() {
        SharedPreferences preferences = mContext.getSharedPreferences(SIMPLE_FONT_CONFIG, Context.MODE_PRIVATE);
        return preferences.getBoolean(GOOGLE_PLAY_COMMENTED, false);
    }

    public static void setGoolgePlayCommented() {
        SharedPreferences preferences = mContext.getSharedPreferences(SIMPLE_FONT_CONFIG, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(GOOGLE_PLAY_COMMENTED, true).apply();
    }

    public static String getDeviceName() {
        String versionName = Build.VERSION.RELEASE;
        String deviceModel = Build.MODEL;
        String deviceManufacturer = Build.MANUFACTURER;
        return "(Android " + versionName + "; "+ deviceManufacturer + "/" + deviceModel + ")";
    }

    @SuppressLint("InvalidWakeLockTag")
    public static void requestWakeLock() {
        // Does nothing while a lock is held. If the lock object is created but acquire throws, the
        // field stays set, and later calls do nothing until releaseWakeLock clears it.
        if (wakeLock == null) {
            try {
                PowerManager pManager = (PowerManager) mContext
                        .getSystemService(Context.POWER_SERVICE);
                try {
                    wakeLock = pManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "BookReaderService");
                    if (wakeLock != null) {
                        //最长保持10分钟
                        wakeLock.acquire(10 * 60 * 1000L);
                    }
                } catch (Exception e) {
                    //系统唤醒API警告
                    e.printStackTrace();
                }
            } catch (Exception e) {
                //系统唤醒API警告
                e.printStackTrace();
            }

        }
    }

    public static void releaseWakeLock() {
        if (wakeLock != null) {
            try {
                try {
                    wakeLock.release();
                } catch (Exception e) {
                    //系统唤醒API警告
                    e.printStackTrace();
                }
            } finally {
                // Cleared in finally so that a failed release still lets the next requestWakeLock
                // create a new lock.
                wakeLock = null;
            }
        }
    }

    public static void showInterstitialAd(final com.google.android.gms.ads.InterstitialAd interstitialAd, int currentChapter) {
        // The reading clock starts on the first call, even when no ad is shown on that call.
        if (START_TIME == 0) {
            START_TIME = SystemClock.elapsedRealtime();
        }

        // No ad is shown before chapter 4 or while the ad is missing or not loaded.
        if (currentChapter >= 4 && interstitialAd != null && interstitialAd.isLoaded()) {
            int defaultChapter = 2;
            try {
                defaultChapter = SharedPreferencesUtil.getInstance().getInt(AD_TIME_INIT, 2);
            } catch (Exception e) {}
            // The stored base interval is limited to 2..5; any other value, or a failed read,
            // gives 2.
            if (defaultChapter < 2 || defaultChapter > 5) {
                defaultChapter = 2;
            }
            long currentTime = SystemClock.elapsedRealtime();
            long readTime = (currentTime - START_TIME);
            int chapterNum = defaultChapter;
            // Example: base 2 and 70 minutes read gives chapterNum 3, so chapter 6 shows an ad and
            // chapter 7 does not; after 4 hours the interval is 6.
            if (readTime < MIN_60_TIME) {
                chapterNum += 0;
            } else if (readTime >= MIN_60_TIME && readTime < MIN_110_TIME) {
                chapterNum += 1;
            } else if (readTime >= MIN_110_TIME && readTime < MIN_160_TIME) {
                chapterNum += 2;
            } else if (readTime >= MIN_160_TIME && readTime < FOUR_HOUR_TIME) {
                chapterNum += 3;
            } else if (readTime >= FOUR_HOUR_TIME) {
                chapterNum += 4;
            } else {
                chapterNum += 1;
            }

            if (currentChapter % chapterNum == 0) {
                interstitialAd.show();
            }
        }
    }

    /**
     * The next showInterstitialAd call restarts the reading clock from zero.
     */
    public static void resetStartTime() {
        START_TIME = 0;
    }

}
