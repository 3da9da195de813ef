/*
 * Shows one ranking as up to three tabs for week, month and all time. The caller passes three
 * ranking ids and a title as extras. configViews pairs each id with the title at the same position
 * in the sub_rank_tabs array, and makes a SubRankFragment only for ids that are not null.
 */
package com.valvito.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.fragment.SubRankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A zhuishu ranking by week, month and all time, one tab for each id given.
 */
public class SubRankActivity extends BaseActivity {

    /**
     * Extra keys for the three ranking ids and the toolbar title.
     */
    public static final String INTENT_WEEK = "week";
    public static final String INTENT_MONTH = "month";
    public static final String INTENT_ALL = "all";
    public static final String INTENT_TITLE = "title";

    public static void startActivity(Context context, String week, String month, String all, String title) {
        context.startActivity(new Intent(context, SubRankActivity.class)
                .putExtra(INTENT_WEEK, week)
                .putExtra(INTENT_MONTH, month)
                .putExtra(INTENT_ALL, all)
                .putExtra(INTENT_TITLE, title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_category_list;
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
        mCommonToolbar.setTitle(getIntent().getStringExtra(INTENT_TITLE));
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // The order week, month, all must match the order of sub_rank_tabs, since index i picks
        // both the id and its title.
        String[] ids = {getIntent().getStringExtra(INTENT_WEEK), getIntent().getStringExtra(INTENT_MONTH),
                getIntent().getStringExtra(INTENT_ALL)};
        String[] tabs = getResources().getStringArray(R.array.sub_rank_tabs);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            // A null id gives no tab. Example: week "a", month null, all "c" give two tabs titled
            // tabs[0] and tabs[2]. If the array has fewer than three entries, tabs[i] throws for a
            // non-null id past its end.
            if (ids[i] != null) {
                fragments.add(SubRankFragment.newInstance(ids[i]));
                titles.add(tabs[i]);
            }
        }
        setupTabs(fragments, titles);
    }
}
