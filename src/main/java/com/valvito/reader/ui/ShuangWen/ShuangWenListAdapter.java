/*
 * Shows categories in a list, one row each with a rounded cover image and a title.
 * OnCreateViewHolder builds an inline holder for the shuangwen_cate_list layout, and its setData
 * fills the row from a FanwenCategory.
 */
package com.valvito.reader.ui.ShuangWen;

import android.content.Context;
import android.view.ViewGroup;

import com.valvito.reader.R;
import com.valvito.reader.bean.FanwenCategoryList;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ChineseConverter;
import com.valvito.reader.view.recyclerview.adapter.BaseViewHolder;
import com.valvito.reader.view.recyclerview.adapter.RecyclerArrayAdapter;

public class ShuangWenListAdapter extends RecyclerArrayAdapter<FanwenCategoryList.FanwenCategory> {
      public ShuangWenListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<FanwenCategoryList.FanwenCategory>(parent, R.layout.shuangwen_cate_list) {

            @Override
            public void setData(FanwenCategoryList.FanwenCategory item) {
                super.setData(item);

                // A nonzero local resource id wins over the remote cover URL. Otherwise the URL is
                // loaded with cover_default as the fallback image.
                if(item.coverResId != 0){
                    holder.setRoundImageUrl(R.id.ivSubCateCover, null, item.coverResId);
                }else{
                    holder.setRoundImageUrl(R.id.ivSubCateCover, item.cover, R.drawable.cover_default);
                }

                String title = item.cateName;
                // Titles are stored in simplified script and converted to traditional only when
                // the app is not in simple-font mode. A null title is passed to setText unchanged.
                if (title != null && !AppUtils.isIsSimpleFont()) title = ChineseConverter.convertS2t(title);
                holder.setText(R.id.tvSubCateTitle,title);
            }
        };
    }
}
