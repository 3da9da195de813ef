/*
 * Declares the request for one ranking by id and the callback that shows it.
 */
package com.valvito.reader.ui.contract;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.Rankings;

public interface SubRankContract {

    interface View extends BaseContract.BaseView {
        void showRankList(Rankings data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRankList(String id);
    }
}
