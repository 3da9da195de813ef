/*
 * Links the category screen's two sides: the presenter loads the categories for one source type,
 * and the view receives them along with a flag saying whether to replace the current list.
 */
package com.valvito.reader.ui.ShuangWen;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.FanwenCategoryList;

public interface ShuangWenContract {

    interface View extends BaseContract.BaseView {
        void showCategoryListView(FanwenCategoryList data,boolean isRefresh);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCategoryList(String sourceType);
    }
}
