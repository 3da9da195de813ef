/*
 * Lays out the rank page as a vertical list of sections. Each RankItem becomes either a common
 * rank block or a titled rank list, chosen by its rankTypeId. Each block binds a GridView to a new
 * RankGridAdapter over the item's details. A tap on a grid cell copies the relevant fields into a
 * HomePageBean.RecommendDetail and opens one of three book-list activities.
 */
package com.valvito.reader.ui.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valvito.reader.R;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.bean.RankPageBean;
import com.valvito.reader.ui.activity.FanwenCategoryBookListActivity;
import com.valvito.reader.ui.activity.SubCategoryListActivity;
import com.valvito.reader.ui.activity.ZhuishuCustomBookListActivity;
import com.valvito.reader.view.recyclerview.adapter.BaseViewHolder;
import com.valvito.reader.view.recyclerview.adapter.RecyclerArrayAdapter;

public class RankPageAdapter extends RecyclerArrayAdapter<RankPageBean.RankItem>{

	
	public RankPageAdapter(Context context) {
		super(context);
		
	}
	
	
	@Override
	public int getViewType(int position) {
		RankPageBean.RankItem bean=getItem(position);
		return bean.rankTypeId;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder viewHolder=null;
		switch (viewType) {
		case RankPageBean.RANK_COMMON:
			viewHolder= normalRankHolder(parent);
			break;
			case RankPageBean.RANK_TITILE_LIST:
				viewHolder=rankWithTitleHolder(parent);
			break;
		// Any other type leaves viewHolder null, and that null is returned to the caller.
		default:
			break;
		}
		
		return viewHolder;
	}
	
	//正常排行榜
	private BaseViewHolder normalRankHolder(ViewGroup parent){
		 return new BaseViewHolder<RankPageBean.RankItem>(parent, R.layout.item_rankpage_common) {
				@Override
				public void setData(final RankPageBean.RankItem rankItem) {
					holder.setText(R.id.homepage_recommend_title, rankItem.title);
				 GridView layout= (GridView) holder.getView(R.id.homepage_recommend_list_layout);
					// Every bind creates a new grid adapter and click listener, so a recycled
					// holder never keeps the previous item's data.
					final RankGridAdapter gridAdapter=new RankGridAdapter(mContext,R.layout.item_rankpage_common_item,rankItem.list,RankPageBean.RANK_COMMON);
					layout.setAdapter(gridAdapter);
					// The column count equals the number of details, which places all entries on a
					// single row. For example, 6 details give 6 columns.
					layout.setNumColumns(gridAdapter.getCount());
					 layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		                    @Override
		                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		                        RankPageBean.RankDetail rankDetail = gridAdapter.getItem(position);
		                        HomePageBean.RecommendDetail recommendDetail=new HomePageBean.RecommendDetail();
		                        recommendDetail.sourceType=rankDetail.sourceType;
		                		recommendDetail.action=rankDetail.action;
		                		recommendDetail.catId=rankDetail.catId;
		                		recommendDetail.cateName=rankDetail.rankName;
		                		recommendDetail.rankId=rankDetail.rankId;
		                		recommendDetail.rankName=rankDetail.rankName;
		                		// This is the routing rule. A "zhuishu" source with action
		                		// "rank_category" opens SubCategoryListActivity using the rank
		                		// name and gender. A "zhuishu" source with any other action opens
		                		// ZhuishuCustomBookListActivity. Any other source, including null,
		                		// opens FanwenCategoryBookListActivity. The literal is placed on
		                		// the left of equals so that null fields compare false instead of
		                		// throwing.
		                		if("zhuishu".equals(rankDetail.sourceType)){
		                			if("rank_category".equals(rankDetail.action)){
		                				SubCategoryListActivity.startActivity(mContext, rankDetail.rankName, rankDetail.gender);
		                			}else{
		                				ZhuishuCustomBookListActivity.startActivity(mContext, recommendDetail);
		                			}
		                		}else{
		                			FanwenCategoryBookListActivity.startActivity(mContext, recommendDetail);
		                		}
		                    }
		                });
				}     
			 };
	}
	
	//带标题的排行榜
	private BaseViewHolder rankWithTitleHolder(ViewGroup parent){
		 // Unlike the common block, this holder does not set a column count. The layout is left to
		 // the GridView's own settings.
		 return new BaseViewHolder<RankPageBean.RankItem>(parent, R.layout.item_rankpage_title_list) {
				@Override
				public void setData(final RankPageBean.RankItem rankItem) {
					holder.setText(R.id.homepage_recommend_title, rankItem.title);
				 GridView layout= (GridView) holder.getView(R.id.homepage_recommend_list_layout);
					final RankGridAdapter gridAdapter=new RankGridAdapter(mContext,R.layout.item_rankpage_title_list_item,rankItem.list,RankPageBean.RANK_TITILE_LIST);
					layout.setAdapter(gridAdapter);
					 layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		                    @Override
		                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		                    	HomePageBean.RecommendDetail recommendDetail=new HomePageBean.RecommendDetail();
		                    	// Source type and action come from the enclosing RankItem, not
		                    	// from the tapped detail, so every cell in one list routes the
		                    	// same way. catId is not copied here, and the tap always opens
		                    	// FanwenCategoryBookListActivity.
		                    	recommendDetail.sourceType=rankItem.sourceType;
		                		recommendDetail.action=rankItem.action;
		                        RankPageBean.RankDetail rankDetail = gridAdapter.getItem(position);
		                        recommendDetail.cateName=rankDetail.rankName;
		                		recommendDetail.rankId=rankDetail.rankId;
		                		recommendDetail.rankName=rankDetail.rankName;
		                		FanwenCategoryBookListActivity.startActivity(mContext, recommendDetail);
		                    }
		                });
				}
			 };
	}

}
