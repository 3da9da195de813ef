/*
 * Feeds the home page list with one row per recommendation item and picks the layout from the
 * item's recommendType. The five layouts are a paged three-per-page switcher, a category grid, a
 * vertical summary list with a "more" link, a rank grid and an image banner. Each holder's setData
 * builds child adapters over the item's listRes and wires taps to list or detail activities,
 * choosing by each entry's sourceType and action strings. A fixed five-entry rank list, built once
 * in the constructor, is shown by rank rows with source "zhuishu" that carry no entries of their
 * own. The switcher pairs a PagerAdapter that swaps whole page views with a page listener that
 * moves a row of indicator dots.
 */
package com.valvito.reader.ui.homepage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvito.reader.R;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.ui.ShuangWen.ShuangWenListActivity;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.ui.activity.FanwenCategoryBookListActivity;
import com.valvito.reader.ui.activity.SubRankActivity;
import com.valvito.reader.ui.activity.ZhuishuCustomBookListActivity;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ChineseConverter;
import com.valvito.reader.view.recyclerview.adapter.BaseViewHolder;
import com.valvito.reader.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Rows are HomePageBean.RecommendItem; the base class supplies getItem and the mContext used by
 * every holder and click handler below.
 */
public class HomePageAdapter extends RecyclerArrayAdapter<HomePageBean.RecommendItem> {

    /**
     * Built once per adapter by generateZhuishuRank and shared by every rank row that falls back
     * to it, so each such grid is handed the same detail objects.
     */
    private List<HomePageBean.RecommendDetail> mRankList = new ArrayList<>();

    public HomePageAdapter(Context context) {
        super(context);
        mRankList = generateZhuishuRank();
    }

    /**
     * Returns the row's recommendType, so OnCreateViewHolder can pick a holder per row; a null
     * item yields 0, which then goes through the same switch as any other type.
     */
    @Override
    public int getViewType(int position) {
        HomePageBean.RecommendItem bean = getItem(position);
        return (bean != null) ? bean.recommendType : 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

        // Any viewType other than the five known constants gets an anonymous holder with the
        // default layout and no binding of its own.
        switch (viewType) {
            case HomePageBean.RECOMMEND_SWITCH:
                viewHolder = recommendSwitchHolder(parent);
                break;

            case HomePageBean.RECOMMEND_CATEGORY:
                viewHolder = recommendCategoryHolder(parent);
                break;

            case HomePageBean.RECOMMEND_SUMMARY:
                viewHolder = recommendSummaryHolder(parent);
                break;

            case HomePageBean.RECOMMEND_RANK:
                viewHolder = recommendRankHolder(parent);
                break;

            case HomePageBean.RECOMMEND_BANNER:
                viewHolder = recommendBannerHolder(parent);
                break;

            default:
                viewHolder = new BaseViewHolder<HomePageBean.RecommendItem>(parent, R.layout.item_homepage_recommend_default) {
                };
                break;
        }
        return viewHolder;
    }


    /**
     * Switch Holder
     *
     * @param parent
     */
    private BaseViewHolder recommendSwitchHolder(ViewGroup parent) {
        // Binds a titled, horizontally paged strip: the item's entries are cut into pages of
        // three, each page being a three-column RecyclerView, with one indicator dot per page
        // below.
        return new BaseViewHolder<HomePageBean.RecommendItem>(parent, R.layout.item_homepage_recommend_switch) {

            @Override
            public void setData(final HomePageBean.RecommendItem item) {
                String title = item.title;
                // When the app is not set to simplified script, a non-null title is converted from
                // simplified to traditional before display; a null title is set as is. The other
                // holders repeat this step.
                if (!AppUtils.isIsSimpleFont() && title != null) {
                    title = ChineseConverter.convertS2t(title);
                }
                holder.setText(R.id.homepage_recommend_title, title);
                final List<HomePageBean.RecommendDetail> switch_list = item.listRes;
                TextView switch_txt = holder.getView(R.id.homepage_recommend_switch);
                // The switch link opens the category list for the first entry only, after copying
                // the row's unconverted title into that entry's cateName; with an empty list the
                // tap does nothing.
                switch_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!switch_list.isEmpty()) {
                            HomePageBean.RecommendDetail recommendDetail = switch_list.get(0);
                            recommendDetail.cateName = item.title;
                            FanwenCategoryBookListActivity.startActivity(mContext, recommendDetail);

                        }
                    }
                });
                ViewPager viewPager = holder.getView(R.id.viewpager);

                // A recycled holder's pager already has an adapter from an earlier bind; it is
                // reused, and only its page views are replaced.
                AdPageAdapter adPageAdapter = (AdPageAdapter) viewPager.getAdapter();
                if (adPageAdapter == null) {
                    adPageAdapter = new AdPageAdapter();
                }

                // Split the list into pages of three items each
                List<View> gridViewlist = new ArrayList<>();
                int listSize = switch_list.size();
                // Float division rounds partial pages up: 7 entries give ceil(2.33) = 3 pages
                // covering [0,3), [3,6) and [6,7); 0 entries give 0 pages and no dots.
                int pageCount = (int) Math.ceil(listSize / (3.f));
                int fromIndex = 0;
                int toIndex = fromIndex + 3;
                for (int i = 0; i < pageCount; i++) {
                    fromIndex = i * 3;
                    toIndex = fromIndex + 3;
                    // Clamps the last page so subList never runs past the end of the list.
                    if (toIndex > listSize) {
                        toIndex = listSize;
                    }

                    RecyclerView layout = new RecyclerView(mContext);
                    // subList returns a view backed by switch_list, so each page's adapter reads
                    // the row's own entry objects.
                    SubRecyclerViewAdapter gridAdapter = new SubRecyclerViewAdapter(mContext, R.layout.item_homepage_recommend_switch_item,
                            switch_list.subList(fromIndex, toIndex), HomePageBean.RECOMMEND_SWITCH);
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                    layout.setLayoutManager(layoutManager);
                    layout.setAdapter(gridAdapter);
                    gridViewlist.add(layout);
                }


                LinearLayout viewpager_indicator = holder.getView(R.id.viewpager_indicator);

                // One dot per page; initCirclePoint also removes the dots left by a previous bind
                // of this holder.
                ImageView[] imageViews = initCirclePoint(pageCount, viewpager_indicator);

                // Replaces every page from the previous bind and notifies before the adapter is
                // set on the pager below.
                adPageAdapter.add(gridViewlist);

                // A rebound holder drops the listener of its earlier bind, whose dots are gone.
                viewPager.clearOnPageChangeListeners();
                // The new listener starts at index 0, which matches the dot that initCirclePoint
                // marks as selected.
                viewPager.addOnPageChangeListener(new AdPageChangeListener(new AtomicInteger(0), imageViews));
                viewPager.setOffscreenPageLimit(0);
                viewPager.setAdapter(adPageAdapter);

            }
        };
    }


    /**
     * Rebuilds the indicator by removing all existing children, then adding listSize dots of 20 by
     * 20 pixels with 10-pixel side margins. The first dot uses gray_radius as the selected mark
     * and the rest use white_radius. The dots are returned in page order for the page listener.
     */
    private ImageView[] initCirclePoint(int listSize, LinearLayout viewpager_indicator) {


        ImageView[] imageViews = new ImageView[listSize];
        ImageView imageView;

        viewpager_indicator.removeAllViews();

        for (int i = 0; i < listSize; i++) {
            imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setImageResource(R.drawable.gray_radius);
            } else {
                imageView.setImageResource(R.drawable.white_radius);
            }
            imageViews[i] = imageView;
            viewpager_indicator.addView(imageView);
        }

        return imageViews;
    }


    /**
     * Pages over a list of ready-made views: instantiateItem adds the view at a position to the
     * container and returns that view as its key, isViewFromObject matches keys by identity, and
     * destroyItem removes the view again.
     */
    private final class AdPageAdapter extends PagerAdapter {
        private List<View> gridList = new ArrayList<>();

        AdPageAdapter() {

        }

        /**
         * Replaces the whole page list; clearing is skipped when it is already empty, the new
         * views are added in either case, and the notify lets an attached ViewPager rebuild.
         */
        void add(List<View> datas) {
            if (gridList.size() > 0)
                gridList.clear();
            gridList.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return gridList.size();
        }

        /**
         * POSITION_NONE makes the ViewPager treat every current page as removed after
         * notifyDataSetChanged, so it destroys and re-creates them instead of keeping views from
         * the previous bind.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(gridList.get(position));
            return gridList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Keeps the indicator dots in step with the selected page; only onPageSelected does any work.
     */
    private final class AdPageChangeListener implements ViewPager.OnPageChangeListener {

        ImageView[] imageViews;
        AtomicInteger atomicInteger;

        public AdPageChangeListener(AtomicInteger atomicInteger, ImageView[] imageViews) {
            this.atomicInteger = atomicInteger;
            this.imageViews = imageViews;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Positions past the end of the dot array are ignored. Example: selecting position 1
            // of 3 dots sets dot 1 to gray_radius and dots 0 and 2 to white_radius.
            if (position < imageViews.length && imageViews.length >= 0) {
                atomicInteger.getAndSet(position);
                for (int i = 0; i < imageViews.length; i++) {
                    imageViews[position].setImageResource(R.drawable.gray_radius);
                    if (position != i) {
                        imageViews[i].setImageResource(R.drawable.white_radius);
                    }
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Category Holder
     *
     * @param parent
     */
    private BaseViewHolder recommendCategoryHolder(ViewGroup parent) {
        // Binds a titled GridView of category entries whose column count depends on how many
        // entries the row has.
        return new BaseViewHolder<HomePageBean.RecommendItem>(parent, R.layout.item_homepage_recommend_category) {

            @Override
            public void setData(final HomePageBean.RecommendItem item) {

                String title = item.title;
                if (!AppUtils.isIsSimpleFont() && title != null) {
                    title = ChineseConverter.convertS2t(title);
                }
                holder.setText(R.id.homepage_recommend_title, title);

                GridView layout = holder.getView(R.id.homepage_recommend_list_layout);
                final GridAdapter gridAdapter = new GridAdapter(mContext, R.layout.item_homepage_recommend_category_item, item.listRes,
                        HomePageBean.RECOMMEND_CATEGORY);

                // Columns by count: 2 gives 2, 3 gives 3, 4 gives 4, 5 or 6 give 3, and anything
                // else (0, 1, 7 or more) gives 2. For example, 6 entries make two rows of three
                // and 8 entries make four rows of two.
                int listSize = item.listRes.size();

                if (listSize == 2) {
                    layout.setNumColumns(2);
                } else if (listSize == 3) {
                    layout.setNumColumns(3);
                } else if (listSize == 4) {
                    layout.setNumColumns(4);
                } else if (listSize > 4 && listSize <= 6) {
                    layout.setNumColumns(3);
                } else {
                    layout.setNumColumns(2);
                }

                layout.setAdapter(gridAdapter);
                // A "zhuishu" entry opens the custom book list for "category", or the sub-rank
                // screen with its id, month and total rank ids for "full". Entries from other
                // sources open the category book list or the ShuangWen list for the same two
                // actions. Any other action does nothing.
                layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        HomePageBean.RecommendDetail bookSummary = gridAdapter.getItem(position);
                        if ("zhuishu".equals(bookSummary.sourceType)) {
                            if ("category".equals(bookSummary.action)) {
                                ZhuishuCustomBookListActivity.startActivity(mContext, bookSummary);
                            } else if ("full".equals(bookSummary.action)) {
                                SubRankActivity.startActivity(mContext, bookSummary.zhuishuId, bookSummary.monthRank, bookSummary.totalRank, bookSummary.title);
                            }
                        } else {
                            if ("category".equals(bookSummary.action)) {
                                FanwenCategoryBookListActivity.startActivity(mContext, bookSummary);
                            } else if ("full".equals(bookSummary.action)) {
                                ShuangWenListActivity.startActivity(mContext, bookSummary);
                            }
                        }
                    }
                });
            }
        };
    }


    /**
     * Summary Holder
     *
     * @param parent
     */
    private BaseViewHolder recommendSummaryHolder(ViewGroup parent) {
        // Binds a vertical list of the row's entries plus a "more" link that hands the whole row
        // item to HomePageSummaryListActivity.
        return new BaseViewHolder<HomePageBean.RecommendItem>(parent, R.layout.item_homepage_recommend_summary) {

            @Override
            public void setData(final HomePageBean.RecommendItem item) {

                String title = item.title;
                if (!AppUtils.isIsSimpleFont() && title != null) {
                    title = ChineseConverter.convertS2t(title);
                }
                holder.setText(R.id.homepage_recommend_title, title);

                RecyclerView layout = holder.getView(R.id.recyclerview_list);
                SubRecyclerViewAdapter gridAdapter = new SubRecyclerViewAdapter(mContext, R.layout.item_homepage_recommend_summary_item, item.listRes,
                        HomePageBean.RECOMMEND_SUMMARY);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layout.setLayoutManager(layoutManager);
                layout.setAdapter(gridAdapter);
                TextView homepage_recommend_more = holder.getView(R.id.homepage_recommend_more);
                homepage_recommend_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomePageSummaryListActivity.startActivity(mContext, item);
                    }
                });

            }
        };
    }


    /**
     * Rank Holder
     *
     * @param parent
     */
    private BaseViewHolder recommendRankHolder(ViewGroup parent) {
        // Binds a titled GridView of rank entries with the same tap handling as the category row
        // but without choosing a column count.
        return new BaseViewHolder<HomePageBean.RecommendItem>(parent, R.layout.item_homepage_recommend_rank) {

            @Override
            public void setData(final HomePageBean.RecommendItem item) {
                String title = item.title;
                if (!AppUtils.isIsSimpleFont() && title != null) {
                    title = ChineseConverter.convertS2t(title);
                }
                holder.setText(R.id.homepage_recommend_title, title);
                GridView layout = holder.getView(R.id.homepage_recommend_list_layout);
                List<HomePageBean.RecommendDetail> list;

                // A "zhuishu" row with a null or empty list shows the five built-in entries from
                // mRankList; HomePagePresenter inserts exactly such a row for older app versions.
                if ("zhuishu".equals(item.sourceType) && (item.listRes == null || item.listRes.isEmpty())) {
                    list = mRankList;
                } else {
                    list = item.listRes;
                }
                final GridAdapter gridAdapter = new GridAdapter(mContext, R.layout.item_homepage_recommend_rank_item, list, HomePageBean.RECOMMEND_RANK);
                layout.setAdapter(gridAdapter);
                layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        HomePageBean.RecommendDetail bookSummary = gridAdapter.getItem(position);
                        if ("zhuishu".equals(bookSummary.sourceType)) {
                            if ("category".equals(bookSummary.action)) {
                                ZhuishuCustomBookListActivity.startActivity(mContext, bookSummary);
                            } else if ("full".equals(bookSummary.action)) {
                                SubRankActivity.startActivity(mContext, bookSummary.zhuishuId, bookSummary.monthRank, bookSummary.totalRank, bookSummary.title);
                            }
                        } else {
                            if ("category".equals(bookSummary.action)) {
                                FanwenCategoryBookListActivity.startActivity(mContext, bookSummary);
                            } else if ("full".equals(bookSummary.action)) {
                                ShuangWenListActivity.startActivity(mContext, bookSummary);
                            }
                        }

                    }
                });
            }
        };
    }

    /**
     * Banner Holder
     *
     * @param parent
     */
    private BaseViewHolder recommendBannerHolder(ViewGroup parent) {
        // The layout's root must be a Banner for anything to bind; otherwise setData leaves the
        // row untouched.
        return new BaseViewHolder<HomePageBean.RecommendItem>(parent, R.layout.homepage_header) {

            @Override
            public void setData(HomePageBean.RecommendItem item) {
                if (holder.itemView instanceof Banner) {
                    Banner banner = (Banner) holder.itemView;

                    final List<HomePageBean.RecommendDetail> list = item.listRes;
                    // An empty or missing list hides the row; VISIBLE is set again otherwise,
                    // because a recycled holder may have been hidden by an earlier bind.
                    if (list == null || list.size() == 0) {
                        holder.itemView.setVisibility(View.GONE);
                        return;
                    } else {
                        holder.itemView.setVisibility(View.VISIBLE);
                    }

                    // One image per entry in list order, so a banner position indexes straight
                    // back into list when tapped.
                    List<String> images = new ArrayList();
                    for (HomePageBean.RecommendDetail recommendDetail : list) {
                        images.add(recommendDetail.cover);
                    }
                    // Images, loader and click listener are all set before start() is called at
                    // the end of the chain.
                    banner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            HomePageBean.RecommendDetail bookSummary = list.get(position);
                            // Banner taps look only at the action: "category" and "full" open list
                            // screens, and anything else opens the book detail screen; sourceType
                            // is not checked here.
                            if ("category".equals(bookSummary.action)) {
                                FanwenCategoryBookListActivity.startActivity(mContext, bookSummary);
                            } else if ("full".equals(bookSummary.action)) {
                                ShuangWenListActivity.startActivity(mContext, bookSummary);
                            } else {
                                FanwenBookDetailActivity.startActivityRecommendDetail(mContext, bookSummary);
                            }
                        }
                    }).start();

                }
            }
        };
    }


    /**
     * Banner Glide ImageLoader
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * Loads each banner path with Glide bound to the application context rather than the
         * context that is passed in.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }

    /**
     * Builds five fixed "zhuishu" rank entries, each with a title, a local cover drawable and
     * remote ids. Four of them use action "full" and carry month and total rank ids for
     * SubRankActivity. The second uses "category" and has only its own id. The order here is the
     * order in the grid.
     */
    private List<HomePageBean.RecommendDetail> generateZhuishuRank() {
        List<HomePageBean.RecommendDetail> list = new ArrayList<>();

        HomePageBean.RecommendDetail tj = new HomePageBean.RecommendDetail();
        tj.title = "推荐";
        tj.sourceType = "zhuishu";
        tj.coverResId = R.drawable.sc_icon_tj;
        tj.zhuishuId = "54d42d92321052167dfb75e3";
        tj.monthRank = "564d820bc319238a644fb408";
        tj.totalRank = "564d8494fe996c25652644d2";
        tj.action = "full";

        HomePageBean.RecommendDetail sc = new HomePageBean.RecommendDetail();
        sc.title = "收藏";
        sc.sourceType = "zhuishu";
        sc.coverResId = R.drawable.sc_icon_sc;
        sc.zhuishuId = "5a683b8ffc84c2b8efa69fe6";
        sc.action = "category";

        HomePageBean.RecommendDetail pf = new HomePageBean.RecommendDetail();
        pf.title = "好评";
        pf.sourceType = "zhuishu";
        pf.coverResId = R.drawable.sc_icon_pf;
        pf.zhuishuId = "5a6844aafc84c2b8efaa6b6e";
        pf.monthRank = "5a684551fc84c2b8efaab179";
        pf.totalRank = "5a322ef4fc84c2b8efaa8335";
        pf.action = "full";


        HomePageBean.RecommendDetail wj = new HomePageBean.RecommendDetail();
        wj.title = "完结";
        wj.sourceType = "zhuishu";
        wj.coverResId = R.drawable.sc_icon_wj;
        wj.zhuishuId = "564eb878efe5b8e745508fde";
        wj.monthRank = "564eb12c3edb8b45511139ff";
        wj.totalRank = "564eea0b731ade4d6c509493";
        wj.action = "full";

        HomePageBean.RecommendDetail rg = new HomePageBean.RecommendDetail();
        rg.title = "热搜";
        rg.sourceType = "zhuishu";
        rg.coverResId = R.drawable.sc_icon_rg;
        rg.zhuishuId = "5a6844f8fc84c2b8efaa8bc5";
        rg.monthRank = "54d42e72d9de23382e6877fb";
        rg.totalRank = "5a684515fc84c2b8efaa9875";
        rg.action = "full";

        list.add(tj);
        list.add(sc);
        list.add(pf);
        list.add(wj);
        list.add(rg);

        return list;
    }

}
