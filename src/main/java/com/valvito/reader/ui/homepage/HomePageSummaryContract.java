/*
 * Pairs a presenter that requests a home page window by start and limit with a view that receives
 * the resulting HomePageBean and a refresh flag.
 */
package com.valvito.reader.ui.homepage;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.HomePageBean;

public interface HomePageSummaryContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getHomePage(int start, int limit);
    }

    interface View extends BaseContract.BaseView {
        void showHomePage(HomePageBean data, boolean isRefresh);
    }
}
