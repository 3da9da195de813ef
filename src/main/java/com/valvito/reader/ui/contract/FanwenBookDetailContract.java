/*
 * The Fanwen book detail screen and its presenter talk through this contract. Details can be asked
 * for by id or from a home page recommendation, along with hot reviews and recommended books. Both
 * view callbacks take a FanwenBookDetail.
 */
package com.valvito.reader.ui.contract;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.bean.HomePageBean;

public interface FanwenBookDetailContract {

    interface View {
        void showBookDetail(FanwenBookDetail data);

        /**
         * The recommended list arrives as a FanwenBookDetail too, not as a separate list type.
         */
        void showRecommendBookList(FanwenBookDetail data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookDetail(String bookId);

        void getBookDetail(HomePageBean.RecommendDetail book);

        void getHotReview(String book);

        void getRecommendBookList(HomePageBean.RecommendDetail book);
    }
}
