/*
 * Defines the rank page's contract: the presenter loads the rank list and the view receives it
 * through showRankList.
 */
package com.valvito.reader.ui.rank;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.RankPageBean;

public interface RankPageContract {

	public interface Presenter<T> extends BaseContract.BasePresenter<T>{
		void getRankList();
	}


	public interface View extends BaseContract.BaseView{
		/**
		 * The isRefresh flag tells the view whether the data replaces the current content;
		 * RankPagePresenter always passes true.
		 */
		void showRankList(RankPageBean rankPage,boolean isRefresh);
	}
}
