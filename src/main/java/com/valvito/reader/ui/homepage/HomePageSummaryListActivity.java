/*
 * Hosts one home page recommendation as a full-screen list. startActivity packs a RecommendItem
 * into the Intent, and initToolBar reads it back and shows its title. configViews then places a
 * SummaryFragment built from the item's action into the list container, so it depends on
 * initToolBar having run first.
 */
package com.valvito.reader.ui.homepage;

import android.content.Context;
import android.content.Intent;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;

public class HomePageSummaryListActivity extends BaseActivity {

    public static final String RECOMMEND_ITEM = "recommend_item";
    public HomePageBean.RecommendItem item;

    public static void startActivity(Context context, HomePageBean.RecommendItem item) {

        Intent intent = new Intent(context, HomePageSummaryListActivity.class);
        intent.putExtra(RECOMMEND_ITEM, item);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_summary_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void initToolBar() {

        // item comes only from the extra that startActivity sets; without that extra item is null
        // and item.title throws.
        item = (HomePageBean.RecommendItem) getIntent().getSerializableExtra(RECOMMEND_ITEM);

        if (null != mCommonToolbar) {
            mCommonToolbar.setTitle(item.title);
        }
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

        SummaryFragment summaryFragment = SummaryFragment.newInstance(item.action);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // is saved, at the cost of it not being kept in that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.homepage_recommend_summary_list, summaryFragment).commitAllowingStateLoss();
    }
}
