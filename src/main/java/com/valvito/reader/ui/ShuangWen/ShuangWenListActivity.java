/*
 * Shows one category entry as a tabbed pager with three pages. The first two are book lists that
 * differ only in their action string. The third is the category grid for the same source type. The
 * RecommendDetail in the launch intent provides the toolbar title and the source type passed to
 * every page. The injected presenter is attached in initDatas and detached in onDestroy, and none
 * of the data it returns is shown.
 */
package com.valvito.reader.ui.ShuangWen;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.bean.CategoryListLv2;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.contract.SubCategoryActivityContract;
import com.valvito.reader.ui.fragment.FanwenCategoryListFragment;
import com.valvito.reader.ui.presenter.SubCategoryActivityPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShuangWenListActivity extends BaseActivity implements SubCategoryActivityContract.View {

    /**
     * The key is "name", but the extra holds the whole serialized RecommendDetail, not only a
     * name.
     */
    public static final String INTENT_CATE_NAME = "name";
    private String cate = "";

    @BindView(R.id.indicator)
    TabLayout mIndicator;
    @BindView(R.id.viewpagerSub)
    ViewPager mViewPager;

    @Inject
    SubCategoryActivityPresenter mPresenter;

    private List<String> mDatas;
    private List<Fragment> mTabContents;
    private FragmentPagerAdapter mAdapter;
    private HomePageBean.RecommendDetail mRecommendDetail;

    public static void startActivity(Context context, HomePageBean.RecommendDetail recommendDetail) {
        Intent intent = new Intent(context, ShuangWenListActivity.class);
        // Uses the Serializable overload of putExtra, which matches the getSerializableExtra read
        // in initToolBar.
        intent.putExtra(INTENT_CATE_NAME, recommendDetail);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_category_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

        // initDatas also reads mRecommendDetail. If it runs before this assignment, or the intent
        // has no extra, it gets null.
        mRecommendDetail = (HomePageBean.RecommendDetail) getIntent().getSerializableExtra(INTENT_CATE_NAME);
        if (mCommonToolbar != null) {
            mCommonToolbar.setTitle(mRecommendDetail.cateName);
        }
    }

    @Override
    public void initDatas() {
        mDatas = Arrays.asList(getResources().getStringArray(R.array.other_book_tabs));
        // The view is attached before the request, so the presenter has a view to report back to.
        mPresenter.attachView(this);
        mPresenter.getCategoryListLv2();
        mTabContents = new ArrayList<>();


        // Each list page gets its own new RecommendDetail holding only sourceType and an action
        // string. The action string selects recommended books or the ranking.
        HomePageBean.RecommendDetail recommendDetail = new HomePageBean.RecommendDetail();
        recommendDetail.sourceType = mRecommendDetail.sourceType;
        recommendDetail.action = "shuangwen_recommend";
        mTabContents.add(FanwenCategoryListFragment.newInstance(recommendDetail));

        HomePageBean.RecommendDetail recommendDetail_rank = new HomePageBean.RecommendDetail();
        recommendDetail_rank.sourceType = mRecommendDetail.sourceType;
        recommendDetail_rank.action = "shuangwen_rank";
        mTabContents.add(FanwenCategoryListFragment.newInstance(recommendDetail_rank));

        mTabContents.add(ShuangWenFragment.newInstance(mRecommendDetail.sourceType));

        // Returns the three fragments built above, the same instance for each position, so the
        // page count is mTabContents.size(), which is 3.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

        };
    }

    @Override
    public void configViews() {
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 is more than the three pages, so once a page is created it stays alive
        // while the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        mIndicator.setTabMode(TabLayout.MODE_FIXED);
        // Adds one tab per title from the string array. Text is set afterwards by index, once the
        // tabs are tied to the pager.
        for (String tab : mDatas
                ) {
            mIndicator.addTab(mIndicator.newTab());
        }
        mIndicator.setupWithViewPager(mViewPager);
        for (int i = 0; i < mDatas.size(); i++) {
            mIndicator.getTabAt(i).setText(mDatas.get(i));
        }
        // Each callback is empty, so page changes trigger no extra work.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Category data from the presenter is ignored here; each page loads its own content.
     */
    @Override
    public void showCategoryList(CategoryListLv2 data) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the presenter keeps no reference to the finished activity.
        mPresenter.detachView();
    }
}
