/*
 * Fills a grid with one cell per RankDetail, showing its name and a cover image. The name is
 * converted to traditional characters when the app is not set to simplified font. Rows are
 * recycled through a ViewHolder stored as the view tag. Each recycled row clears its old images
 * before it loads a remote cover with Glide or, for common-rank grids, a built-in icon chosen by
 * position.
 */
package com.valvito.reader.ui.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvito.reader.R;
import com.valvito.reader.bean.RankPageBean;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ChineseConverter;

import java.util.ArrayList;
import java.util.List;

public class RankGridAdapter extends ArrayAdapter<RankPageBean.RankDetail> {

    private List<RankPageBean.RankDetail> mGridData = new ArrayList<RankPageBean.RankDetail>();
    private Context mContext;
    private int layoutResourceId;

    private int recommendType;


    /**
     * This array is indexed by grid position and consulted only for RANK_COMMON grids. Positions 0
     * to 5 get these icons; position 6 and beyond get none.
     */
    public static int[] iconResId = new int[]{
            R.drawable.sc_icon_pf,R.drawable.sc_icon_rg,
            R.drawable.sc_icon_sc, R.drawable.sc_icon_wj,
            R.drawable.xinshu,R.drawable.sc_icon_tj};



    /**
     * The same list object goes to ArrayAdapter and to mGridData, so both refer to one list until
     * setGridData swaps in a copy.
     */
    public RankGridAdapter(Context context, int layoutResourceId, List<RankPageBean.RankDetail> mGridData,int recommendType) {
        super(context, layoutResourceId, mGridData);
        this.mContext = context;
        this.layoutResourceId = layoutResourceId;
        this.mGridData = mGridData;
        this.recommendType=recommendType;
    }


    /**
     * A copy of the new list replaces this field and the superclass's list, which getItem reads.
     */
    public void setGridData(List<RankPageBean.RankDetail> mGridData) {
        this.mGridData = new ArrayList<>(mGridData);
        clear();
        addAll(this.mGridData);
        notifyDataSetChanged();
    }


     @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder = null;

       // A null convertView means a new row must be inflated and its views looked up once. A
       // recycled row reuses the holder cached in its tag.
       if (convertView == null) {
           LayoutInflater inflater = LayoutInflater.from(mContext);
           convertView = inflater.inflate(layoutResourceId, parent, false);
           holder = new ViewHolder();
           // Any of these lookups can return null when a layout lacks the view. For that reason,
           // later steps check rank_cover and bookName before using them.
           holder.rank_cover = (ImageView) convertView.findViewById(R.id.rank_cover);
            holder.homepage_recommend_cover = (ImageView) convertView.findViewById(R.id.homepage_recommend_cover);
            holder.bookName = (TextView) convertView.findViewById(R.id.homepage_recommend_bookname);
           convertView.setTag(holder);
       } else {
           holder = (ViewHolder) convertView.getTag();
       }

       // getItem reads the superclass's list, not mGridData, which is why setGridData refills the
       // superclass as well.
       RankPageBean.RankDetail rankDetail = getItem(position);
        if (holder.bookName != null) {
            String title=rankDetail.rankName;
            // A null title skips conversion and is passed to setText as is.
            if(!AppUtils.isIsSimpleFont() && title !=null){
                title=ChineseConverter.convertS2t(title);
            }
            holder.bookName.setText(title);
        } 
       // A network cover takes priority; the fallback icon applies only when there is no cover or
       // no rank_cover view in the layout. A recycled row's earlier image is cleared first.
       if (holder.rank_cover != null) {
           // Glide.clear cancels a pending load for a recycled view, so a late response for an
           // earlier position cannot overwrite this row's image.
           Glide.clear(holder.rank_cover);
           holder.rank_cover.setImageDrawable(null);
       }
       if (holder.homepage_recommend_cover != null) {
           holder.homepage_recommend_cover.setImageDrawable(null);
       }
       if (null != rankDetail && null != rankDetail.cover && holder.rank_cover != null) {
           Glide.with(mContext).load(rankDetail.cover).placeholder(R.drawable.avatar_default).into(holder.rank_cover);
       }else if(recommendType==RankPageBean.RANK_COMMON && position<iconResId.length){
           holder.homepage_recommend_cover.setImageResource(iconResId[position]);
       }

       return convertView;
   }

    /**
     * This holder caches the looked-up views per row so that getView avoids repeated findViewById
     * calls.
     */
    private class ViewHolder {
        TextView bookName;
        ImageView rank_cover;
        ImageView homepage_recommend_cover;
    }



}
