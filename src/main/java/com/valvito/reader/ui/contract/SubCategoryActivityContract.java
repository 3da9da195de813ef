/*
 * Declares a single request for the two-level category list and the view callback that receives
 * it.
 */
package com.valvito.reader.ui.contract;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.CategoryListLv2;

public interface SubCategoryActivityContract {

    interface View extends BaseContract.BaseView {
        void showCategoryList(CategoryListLv2 data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCategoryListLv2();
    }
}
