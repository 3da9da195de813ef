/*
 * Declares the paged hot search request and the view callback that gets each page. The callback
 * carries a flag telling whether that page replaces the list.
 */
package com.valvito.reader.ui.contract;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.FanwenBooksByCats;

public interface HotSearchFragmentContract {

    interface View extends BaseContract.BaseView {
        void showHotSearchList(FanwenBooksByCats data, boolean isRefresh);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * HotSearchFragment passes a running offset first and a page number second.
         */
        void getHotSearchList(int start, int page);
    }
}
