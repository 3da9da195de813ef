/*
 * Declares the injection entry points for the find-side screens, with AppComponent as the only
 * dependency. Only what AppComponent exposes can reach these screens; the implementation draws
 * Context, BookApi and FanwenBookApi from it. Each overload takes one screen and returns that same
 * instance after injection.
 */
package com.valvito.reader.component;

import com.valvito.reader.ui.ShuangWen.ShuangWenFragment;
import com.valvito.reader.ui.ShuangWen.ShuangWenListActivity;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.ReadActivity;
import com.valvito.reader.ui.activity.SubCategoryListActivity;
import com.valvito.reader.ui.activity.SubRankActivity;
import com.valvito.reader.ui.activity.SubjectBookListDetailActivity;
import com.valvito.reader.ui.activity.TopCategoryListActivity;
import com.valvito.reader.ui.fragment.FanwenCategoryListFragment;
import com.valvito.reader.ui.fragment.HotSearchFragment;
import com.valvito.reader.ui.fragment.SubCategoryFragment;
import com.valvito.reader.ui.fragment.SubRankFragment;
import com.valvito.reader.ui.fragment.TopCategoryListFragment;
import com.valvito.reader.ui.homepage.HomePageFragment;
import com.valvito.reader.ui.homepage.HomePageSummaryListActivity;
import com.valvito.reader.ui.homepage.SummaryFragment;
import com.valvito.reader.ui.rank.RankPageFragment;

import dagger.Component;

/**
 * Listing AppComponent here is why the implementing Builder refuses to build until an appComponent
 * is supplied.
 */
@Component(
    dependencies = AppComponent.class
)
public interface FindComponent {
    TopCategoryListActivity inject(TopCategoryListActivity activity);

    SubCategoryListActivity inject(SubCategoryListActivity activity);

    SubjectBookListDetailActivity inject(SubjectBookListDetailActivity activity);

    ShuangWenListActivity inject(ShuangWenListActivity activity);

    SubCategoryFragment inject(SubCategoryFragment fragment);

    HotSearchFragment inject(HotSearchFragment fragment);

    HomePageFragment inject(HomePageFragment fragment);

    ShuangWenFragment inject(ShuangWenFragment fragment);

    SummaryFragment inject(SummaryFragment fragment);

    FanwenCategoryListFragment inject(FanwenCategoryListFragment fragment);

    RankPageFragment inject(RankPageFragment fragment);

    /**
     * In DaggerFindComponent this entry point and the HomePageSummaryListActivity one inject no
     * members.
     */
    SubRankActivity inject(SubRankActivity activity);

    TopCategoryListFragment inject(TopCategoryListFragment fragment);

    SubRankFragment inject(SubRankFragment fragment);

    HomePageSummaryListActivity inject(HomePageSummaryListActivity activity);

    FanwenBookDetailActivity inject(FanwenBookDetailActivity activity);

    /**
     * ReadActivity's presenter is the only one that draws on all three AppComponent-backed
     * objects.
     */
    ReadActivity inject(ReadActivity activity);

}
