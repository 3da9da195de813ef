/*
 * Shows a grid of book categories for one source type and opens the book list for the category the
 * user taps. Two source types have their categories built in code, in initDatas, and configViews
 * shows them at once. Any other source type is loaded through the injected presenter on refresh.
 * sourceType comes from the arguments bundle, so initDatas must run before configViews reads it.
 */
package com.valvito.reader.ui.ShuangWen;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.valvito.reader.R;
import com.valvito.reader.base.BaseRVFragment;
import com.valvito.reader.bean.FanwenCategoryList;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.activity.FanwenCategoryBookListActivity;

import java.util.ArrayList;

public class ShuangWenFragment extends BaseRVFragment<ShuangWenPresenter, FanwenCategoryList.FanwenCategory>
        implements ShuangWenContract.View{

    /**
     * Holds the built-in catalogue. It stays as constructed unless sourceType matches one of the
     * two hard-coded values.
     */
    FanwenCategoryList list = new FanwenCategoryList();
    private String sourceType;

    @BindView(R.id.adView)
    AdView mAdView;

    /**
     * sourceType travels in the arguments bundle, so it is restored if the system recreates the
     * fragment.
     */
    public static  ShuangWenFragment newInstance(String sourceType) {
        ShuangWenFragment fragment = new ShuangWenFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // Writing into the bundle after setArguments still works, because the fragment keeps a
        // reference to this same Bundle object.
        bundle.putString("sourceType", sourceType);
        return fragment;

    }


    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    public void initDatas() {
        // The fragment must be created with newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        sourceType = getArguments().getString("sourceType");
        // Builds a fixed list of thirteen categories. Each entry carries the source type, a
        // drawable cover, the catId that onItemClick passes on, and a display name. Nothing is
        // fetched over the network for this source.
        if ("bixiange.org".equals(sourceType)) {
            FanwenCategoryList.FanwenCategory dsyq = new FanwenCategoryList.FanwenCategory();
            dsyq.sourceType = sourceType;
            dsyq.coverResId = R.drawable.bxg_img_dsyq;
            dsyq.catId = "dsyq";
            dsyq.cateName = "都市言情";
            FanwenCategoryList.FanwenCategory wxxz = new FanwenCategoryList.FanwenCategory();
            wxxz.sourceType = sourceType;
            wxxz.coverResId = R.drawable.bxg_img_wxxz;
            wxxz.catId = "wxxz";
            wxxz.cateName = "武侠修真";
            FanwenCategoryList.FanwenCategory xhqh = new FanwenCategoryList.FanwenCategory();
            xhqh.sourceType = sourceType;
            xhqh.coverResId = R.drawable.bxg_img_xhqh;
            xhqh.catId = "xhqh";
            xhqh.cateName = "玄幻奇幻";
            FanwenCategoryList.FanwenCategory cyjk = new FanwenCategoryList.FanwenCategory();
            cyjk.sourceType = sourceType;
            cyjk.coverResId = R.drawable.bxg_img_cyjk;
            cyjk.catId = "cyjk";
            cyjk.cateName = "穿越架空";
            FanwenCategoryList.FanwenCategory khjj = new FanwenCategoryList.FanwenCategory();
            khjj.sourceType = sourceType;
            khjj.coverResId = R.drawable.bxg_img_khjj;
            khjj.catId = "khjj";
            khjj.cateName = "科幻竞技";
            FanwenCategoryList.FanwenCategory xtfq = new FanwenCategoryList.FanwenCategory();
            xtfq.sourceType = sourceType;
            xtfq.coverResId = R.drawable.bxg_img_xtfq;
            xtfq.catId = "xtfq";
            xtfq.cateName = "乡土风情";
            FanwenCategoryList.FanwenCategory ghxy = new FanwenCategoryList.FanwenCategory();
            ghxy.sourceType = sourceType;
            ghxy.coverResId = R.drawable.bxg_img_ghxy;
            ghxy.catId = "ghxy";
            ghxy.cateName = "鬼话悬疑";
            FanwenCategoryList.FanwenCategory jsls = new FanwenCategoryList.FanwenCategory();
            jsls.sourceType = sourceType;
            jsls.coverResId = R.drawable.bxg_img_jsls;
            jsls.catId = "jsls";
            jsls.cateName = "军事历史";
            FanwenCategoryList.FanwenCategory dmtr = new FanwenCategoryList.FanwenCategory();
            dmtr.sourceType = sourceType;
            dmtr.coverResId = R.drawable.bxg_img_dmtr;
            dmtr.catId = "dmtr";
            dmtr.cateName = "耽美同人";
            FanwenCategoryList.FanwenCategory wxmz = new FanwenCategoryList.FanwenCategory();
            wxmz.sourceType = sourceType;
            wxmz.coverResId = R.drawable.bxg_img_wxmz;
            wxmz.catId = "wxmz";
            wxmz.cateName = "文学名著";
            FanwenCategoryList.FanwenCategory rwzj = new FanwenCategoryList.FanwenCategory();
            rwzj.sourceType = sourceType;
            rwzj.coverResId = R.drawable.bxg_img_rwzj;
            rwzj.catId = "rwzj";
            rwzj.cateName = "人物传记";
            FanwenCategoryList.FanwenCategory guanchang = new FanwenCategoryList.FanwenCategory();
            guanchang.sourceType = sourceType;
            guanchang.coverResId = R.drawable.bxg_img_guanchang;
            guanchang.catId = "guanchang";
            guanchang.cateName = "官场商战";
            FanwenCategoryList.FanwenCategory jpxs = new FanwenCategoryList.FanwenCategory();
            jpxs.sourceType = sourceType;
            jpxs.coverResId = R.drawable.bxg_img_xtfq;
            jpxs.catId = "jqxs";
            jpxs.cateName = "精品小说";
            // The grid shows entries in the order they are added here, not the order they are
            // built above. Moving these lines moves the tiles, and leaving one out hides that
            // category.
            list.listData = new ArrayList<>();
            list.listData.add(dsyq);
            list.listData.add(wxxz);
            list.listData.add(xhqh);
            list.listData.add(xtfq);
            list.listData.add(dmtr);
            list.listData.add(cyjk);
            list.listData.add(khjj);
            list.listData.add(ghxy);
            list.listData.add(jsls);
            list.listData.add(wxmz);
            list.listData.add(rwzj);
            list.listData.add(guanchang);
            list.listData.add(jpxs);
        }  else if ("79xs.com".equals(sourceType)) {
            // For this source, catIds are numeric strings such as "1" or "165". They are passed as
            // they are to the book list screen.
            FanwenCategoryList.FanwenCategory wxxx = new FanwenCategoryList.FanwenCategory();
            wxxx.sourceType = sourceType;
            wxxx.coverResId = R.drawable.b79_img_wxxx;
            wxxx.catId = "1";
            wxxx.cateName = "武侠仙侠";
            FanwenCategoryList.FanwenCategory qhxh = new FanwenCategoryList.FanwenCategory();
            qhxh.sourceType = sourceType;
            qhxh.coverResId = R.drawable.b79_img_qhxh;
            qhxh.catId = "3";
            qhxh.cateName = "奇幻玄幻";
            FanwenCategoryList.FanwenCategory dsyq = new FanwenCategoryList.FanwenCategory();
            dsyq.sourceType = sourceType;
            dsyq.coverResId = R.drawable.b79_img_dsyq;
            dsyq.catId = "8";
            dsyq.cateName = "都市言情";
            FanwenCategoryList.FanwenCategory yxjj = new FanwenCategoryList.FanwenCategory();
            yxjj.sourceType = sourceType;
            yxjj.coverResId = R.drawable.b79_img_yxjj;
            yxjj.catId = "12";
            yxjj.cateName = "游戏竞技";
            FanwenCategoryList.FanwenCategory khxs = new FanwenCategoryList.FanwenCategory();
            khxs.sourceType = sourceType;
            khxs.coverResId = R.drawable.bxg_img_dsyq;
            khxs.catId = "34";
            khxs.cateName = "科幻小说";
            FanwenCategoryList.FanwenCategory cans = new FanwenCategoryList.FanwenCategory();
            cans.sourceType = sourceType;
            cans.coverResId = R.drawable.b79_img_cans;
            cans.catId = "165";
            cans.cateName = "纯爱女生";
            FanwenCategoryList.FanwenCategory dmtr = new FanwenCategoryList.FanwenCategory();
            dmtr.sourceType = sourceType;
            dmtr.coverResId = R.drawable.b79_img_dmtr;
            dmtr.catId = "215";
            dmtr.cateName = "耽美同人";
            FanwenCategoryList.FanwenCategory lsxs = new FanwenCategoryList.FanwenCategory();
            lsxs.sourceType = sourceType;
            lsxs.coverResId = R.drawable.b79_img_lsxs;
            lsxs.catId = "5";
            lsxs.cateName = "历史小说";
            FanwenCategoryList.FanwenCategory jsxs = new FanwenCategoryList.FanwenCategory();
            jsxs.sourceType = sourceType;
            jsxs.coverResId = R.drawable.b79_img_jsxs;
            jsxs.catId = "47";
            jsxs.cateName = "军事小说";
            FanwenCategoryList.FanwenCategory mingzhu = new FanwenCategoryList.FanwenCategory();
            mingzhu.sourceType = sourceType;
            mingzhu.coverResId = R.drawable.b79_img_mingzhu;
            mingzhu.catId = "63";
            mingzhu.cateName = "名著";
            FanwenCategoryList.FanwenCategory lyxs = new FanwenCategoryList.FanwenCategory();
            lyxs.sourceType = sourceType;
            lyxs.coverResId = R.drawable.b79_img_lyxs;
            lyxs.catId = "119";
            lyxs.cateName = "灵异小说";
            // Eleven entries, so the grid shows eleven tiles in this order; for example, position
            // 0 is the entry with catId "165".
            list.listData = new ArrayList<>();
            list.listData.add(cans);
            list.listData.add(dsyq);
            list.listData.add(wxxx);
            list.listData.add(qhxh);
            list.listData.add(yxjj);
            list.listData.add(khxs);
            list.listData.add(dmtr);
            list.listData.add(lsxs);
            list.listData.add(jsxs);
            list.listData.add(mingzhu);
            list.listData.add(lyxs);

        }
    }

    @Override
    public void configViews() {
        // The adapter must exist before either branch below, because showCategoryListView writes
        // straight into mAdapter.
        initAdapter(ShuangWenListAdapter.class, true, false);
        // The two built-in sources skip the presenter. Their list is added with isRefresh false,
        // which appends to the still-empty adapter, and complete() stops the refresh spinner. Any
        // other value, including null, goes through onRefresh and the presenter.
        if (!"bixiange.org".equals(sourceType) && !"79xs.com".equals(sourceType)) {
            onRefresh();
        } else {
            showCategoryListView(list,false);
            complete();
        }
        setupAdmobileBanner(mAdView);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injection sets mPresenter, which onRefresh needs. For the presenter path to work, this
        // must happen before onRefresh is called.
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        // Ends the pull-to-refresh animation, whether the list came from the presenter or from the
        // built-in data.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        // Copies only catId, cateName and sourceType into a new RecommendDetail. For example,
        // tapping position 0 of the first built-in source opens the list for catId "dsyq" under
        // that source type.
        HomePageBean.RecommendDetail recommendDetail = new HomePageBean.RecommendDetail();
        FanwenCategoryList.FanwenCategory data =  mAdapter.getItem(position);
        recommendDetail.catId = data.catId;
        recommendDetail.cateName = data.cateName;
        recommendDetail.sourceType = data.sourceType;
        FanwenCategoryBookListActivity.startActivity(mContext,recommendDetail);
    }

    @Override
    public void onRefresh() {
        // Lets the base class do its refresh handling first, then asks the presenter for the
        // current source type's categories.
        super.onRefresh();
        mPresenter.getCategoryList(sourceType);
    }

    /**
     * Categories come as one full list with no paging, so loading more has nothing to do.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void showCategoryListView(FanwenCategoryList data,boolean isRefresh) {
        // A refresh clears the grid first, so loading again does not duplicate tiles. With false,
        // the new items are added after the existing ones.
        if (isRefresh) {
            mAdapter.clear();
        }
        mAdapter.addAll(data.listData);
    }
}
