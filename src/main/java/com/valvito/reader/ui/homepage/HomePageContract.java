/*
 * Declares the home page's view and presenter pair: the presenter fetches the home page and paged
 * summary lists, and the view receives each result together with a fresh flag.
 */
package com.valvito.reader.ui.homepage;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.HomePageSummary;

/**
 * 首页
 */
public interface HomePageContract {

    interface View extends BaseContract.BaseView {
        /**
         * 显示首页数据
         * @param data
         */
        void showHomePage(HomePageBean data, boolean fresh);

        /**
         * fresh is true when the data should replace the rows already shown instead of extending
         * them.
         */
        void showSummaryMore(HomePageSummary data, boolean fresh);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 获取首页数据
         */
        void getHomePage(int start, int limit);

        void getSummaryMore(String action, int start, int limit);

    }
}
