/*
 * A Fanwen category list screen and its presenter talk through this contract. Four kinds of
 * request (by category, by finished status, the shuang wen list and a ranking) each page with
 * start and limit. All four answer through showCategoryBookList, whose flag tells a first page
 * from a further one.
 */
package com.valvito.reader.ui.contract;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.HomePageSummary;

public interface FanwenCategoryListContract {

    interface View extends BaseContract.BaseView {
        void showCategoryBookList(HomePageSummary data, boolean isRefresh);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * start is an offset and limit a page size. The other three requests take them the same
         * way.
         */
        void getCategoryBookList(String sourceType, String catId, String cateName, int start, int limit);

        void getDoneStatusList(String doneStatus, int start, int limit);

        void getShuangWenList(String sourceType, String action, int start, int limit);

        void getRankCategoryList(String sourceType, String action, String rankId, int start, int limit);
    }
}
