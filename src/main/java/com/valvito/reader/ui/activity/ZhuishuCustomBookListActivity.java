/*
 * Opens a ranking list for one home-page recommendation. The item arrives as a Serializable intent
 * extra. initToolBar reads it and picks a title, and configViews chooses a rank id and places a
 * SubRankFragment for it into the list container.
 */
package com.valvito.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.ui.fragment.SubRankFragment;

public class ZhuishuCustomBookListActivity extends BaseActivity {

    public static final String RECOMMEND_ITEM = "recommend_item";

    /**
     * The item must be Serializable, because it is read back with getSerializableExtra.
     */
    public static void startActivity(Context context, HomePageBean.RecommendDetail item) {
        Intent intent = new Intent(context, ZhuishuCustomBookListActivity.class);
        intent.putExtra(RECOMMEND_ITEM, item);
        context.startActivity(intent);
    }

    public HomePageBean.RecommendDetail item;

    @Override
    public int getLayoutId() {
        return R.layout.home_page_summary_layout;
    }

    /**
     * Left empty, so no fields are injected for this activity.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        // configViews reads this field, so this method has to run first.
        item = (HomePageBean.RecommendDetail) getIntent().getSerializableExtra(RECOMMEND_ITEM);
        if (null != mCommonToolbar) {
            // The title falls back in order: cateName, then rankName, then title. The first
            // non-null one is used.
            if (item.cateName != null) {
                mCommonToolbar.setTitle(item.cateName);
            } else if (item.rankName != null) {
                mCommonToolbar.setTitle(item.rankName);
            } else
                mCommonToolbar.setTitle(item.title);
        }
    }

    @Override
    public void initDatas() {


    }

    @Override
    public void configViews() {

        // Default rank used when the item carries no rankId; the home page's built-in entries
        // carry theirs as zhuishuId.
        String rankId = "5a6844aafc84c2b8efaa6b6e";
        // rankId takes precedence over zhuishuId. If both are null, the default stays. For
        // example, an item with only zhuishuId set opens that id's rank.
        if (item.rankId != null) rankId = item.rankId;
        else if (item.zhuishuId != null) rankId = item.zhuishuId;

        SubRankFragment summaryFragment = SubRankFragment.newInstance(rankId);
        // commitAllowingStateLoss lets the replace go through even after state saving, though it
        // may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.homepage_recommend_summary_list, summaryFragment).commitAllowingStateLoss();

    }
}
