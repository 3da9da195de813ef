/*
 * Opens a screen for one home-page recommendation. The item travels as a Serializable intent extra
 * and sets the toolbar title. A FanwenCategoryListFragment built from the item is placed into the
 * layout's list container.
 */
package com.valvito.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.ui.fragment.FanwenCategoryListFragment;

public class FanwenCategoryBookListActivity extends BaseActivity {

    public static final String RECOMMEND_ITEM = "recommend_item";

    /**
     * The extra is read back with getSerializableExtra, so item must survive Java serialization.
     */
    public static void startActivity(Context context, HomePageBean.RecommendDetail item) {
        Intent intent = new Intent(context, FanwenCategoryBookListActivity.class);
        intent.putExtra(RECOMMEND_ITEM, item);
        context.startActivity(intent);
    }

    public HomePageBean.RecommendDetail item;

    @Override
    public int getLayoutId() {
        return R.layout.home_page_summary_layout;
    }

    /**
     * Left empty, so this activity gets no injected fields.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        // configViews passes this field to the fragment, so this method must run before
        // configViews.
        item = (HomePageBean.RecommendDetail) getIntent().getSerializableExtra(RECOMMEND_ITEM);
        if (null != mCommonToolbar) {
            mCommonToolbar.setTitle(item.cateName);
        }
    }

    @Override
    public void initDatas() {


    }

    @Override
    public void configViews() {

        FanwenCategoryListFragment summaryFragment = FanwenCategoryListFragment.newInstance(item);
        // commitAllowingStateLoss commits even after the activity state is saved, at the cost of
        // the transaction possibly not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.homepage_recommend_summary_list, summaryFragment).commitAllowingStateLoss();

    }
}
