/*
 * Lazily created singleton, synchronized on access, that reads reading settings through the
 * shared-preferences wrapper.
 */
package com.valvito.reader.manager;

import com.valvito.reader.utils.SharedPreferencesUtil;

/**
 * Reading settings kept in SharedPreferencesUtil.
 */
public class SettingManager {

    private static final String NONE_COVER = "isNoneCover";
    private static SettingManager sInstance;

    public static synchronized SettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new SettingManager();
        }
        return sInstance;
    }

    /**
     * Returns false when nothing has been stored under the key.
     */
    public boolean isNoneCover() {
        return SharedPreferencesUtil.getInstance().getBoolean(NONE_COVER, false);
    }
}
