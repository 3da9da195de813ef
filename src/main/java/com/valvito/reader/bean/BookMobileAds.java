/*
 * Supplies the app's ad identifiers by reading string resources. Each getter takes a Context,
 * looks up its own resource, stores the text in a private field and returns it. listData and
 * MobileAdsItem offer a separate key/value list that the getters do not touch.
 */
package com.valvito.reader.bean;

import android.content.Context;

import com.valvito.reader.R;

import java.util.ArrayList;
import java.util.List;

/**
 *Describe: 广告ID
 */

public class BookMobileAds {

    //ADS
    public static class MobileAdsItem {
        String adKey;
        String adValue;
    }
    public List<MobileAdsItem> listData = new ArrayList<>();

    private String mobileadbs_app_id;
    private String recommend_banner_id;
    private String read_page_banner_id;
    private String category_list_banner_id;
    private String interstitial_admob_id;


    /**
     * Reads the resource again on every call and overwrites the field, so the field only ever
     * holds the value from the last read; a null Context throws NullPointerException.
     */
    public String getMobileadbs_app_id(Context context) {
        mobileadbs_app_id = context.getString(R.string.mobileadbs_app_id);
        return mobileadbs_app_id;
    }

    public String getRecommend_banner_id(Context context) {
        recommend_banner_id = context.getString(R.string.recommend_banner_id);
        return recommend_banner_id;
    }

    public String getRead_page_banner_id(Context context) {
        read_page_banner_id = context.getString(R.string.read_page_banner_id);
        return read_page_banner_id;
    }

    public String getCategory_list_banner_id(Context context) {
        category_list_banner_id = context.getString(R.string.category_list_banner_id);
        return category_list_banner_id;
    }

    public String getInterstitial_admob_id(Context context) {
        interstitial_admob_id = context.getString(R.string.interstitial_admob_id);
        return interstitial_admob_id;
    }
}
