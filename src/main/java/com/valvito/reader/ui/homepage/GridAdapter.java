/*
 * ArrayAdapter for a grid of RecommendDetail items. getView inflates the given layout once per
 * view, caches its children in a ViewHolder tag and fills them by recommendType: titles for the
 * switch, summary and rank types, category names with position-based backgrounds for the category
 * type. Every text runs through ChineseConverter.convertS2t when AppUtils.isIsSimpleFont() is
 * false. Covers come from a URL through Glide, else from a resource id, else from fixed fallbacks.
 * getView reads mGridData while the row count comes from the superclass list, so the two must hold
 * the same rows, as the constructor and setGridData arrange.
 */
package com.valvito.reader.ui.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvito.reader.R;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ChineseConverter;
import com.oneway.easyadapter.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends ArrayAdapter<HomePageBean.RecommendDetail> {

    private Context mContext;
    private int layoutResourceId;
    /**
     * The constructor gives the same list to the superclass and to this field, so both start out
     * as one shared list.
     */
    private List<HomePageBean.RecommendDetail> mGridData = new ArrayList<>();
    private int recommendType;

    public GridAdapter(Context mContext, int layoutResourceId, List<HomePageBean.RecommendDetail> mGridData, int recommendType) {
        super(mContext, layoutResourceId, mGridData);
        this.mContext = mContext;
        this.layoutResourceId = layoutResourceId;
        this.mGridData = mGridData;
        this.recommendType = recommendType;
    }

    /**
     * Updates grid data and refresh grid items.
     */
    public void setGridData(List<HomePageBean.RecommendDetail> mGridData) {
        // A copy of the new list replaces the field before clear and addAll, so the superclass and
        // this field stay aligned, even when the list given is the one that backs the adapter.
        this.mGridData = new ArrayList<>(mGridData);
        clear();
        addAll(this.mGridData);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            // findViewById returns null for ids the layout lacks; the later null checks on cover,
            // intro, author and category let one adapter serve several layouts, but bookName is
            // used unchecked for the four known types, so their layouts must contain it.
            holder.cover = (ImageView) convertView.findViewById(R.id.homepage_recommend_cover);
            holder.bookName = (TextView) convertView.findViewById(R.id.homepage_recommend_bookname);
            holder.intro = (TextView) convertView.findViewById(R.id.homepage_recommend_shortIntro);
            holder.author = (TextView) convertView.findViewById(R.id.homepage_recommend_author);
            holder.category = (TextView) convertView.findViewById(R.id.homepage_recommend_category);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position indexes mGridData directly, so it must cover every position the superclass
        // count reports.
        HomePageBean.RecommendDetail item = mGridData.get(position);


        // For any other recommendType the bookName text is not set in this method.
        if (recommendType == HomePageBean.RECOMMEND_SWITCH || recommendType == HomePageBean.RECOMMEND_SUMMARY || recommendType == HomePageBean.RECOMMEND_RANK) {
            String title = item.title;
            // A null title skips conversion, and TextView shows null as empty text.
            if (!AppUtils.isIsSimpleFont() && title != null) {
                title = ChineseConverter.convertS2t(title);
            }
            holder.bookName.setText(title);
        } else if (recommendType == HomePageBean.RECOMMEND_CATEGORY) {
            String title = item.cateName;
            if (!AppUtils.isIsSimpleFont() && title != null) {
                title = ChineseConverter.convertS2t(title);
            }
            holder.bookName.setText(title);
            // Position 0 and positions above 5 get no background, also on a recycled view.
            if (position == 1) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_1);
            } else if (position == 2) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_2);
            } else if (position == 3) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_3);
            } else if (position == 4) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_4);

            } else if (position == 5) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_5);
            } else {
                // Clears the background so a recycled view does not keep one from positions 1 to
                // 5.
                holder.bookName.setBackgroundResource(0);
            }
        }

        if (holder.cover != null) {
            if (!TextUtils.isEmpty(item.cover)) {
                // Shows cover_default while the image loads and rounds the result with
                // GlideRoundTransform.
                Glide.with(mContext).load(item.cover).placeholder(R.drawable.cover_default).
                        transform(new GlideRoundTransform(mContext)).into(holder.cover);
            } else {
                // A non-zero coverResId takes precedence over the position fallbacks below.
                if (item.coverResId != 0) {
                    holder.cover.setImageResource(item.coverResId);
                } else {
                    // No cover URL or resource: fixed icons by position for type 5
                    if (recommendType == HomePageBean.RECOMMEND_RANK) {
                        // Example: rank item 2 gets sc_icon_pf; positions above 5 set no image,
                        // leaving whatever a recycled view held.
                        if (position == 0) {
                            holder.cover.setImageResource(R.drawable.sc_icon_tj);
                        } else if (position == 1) {
                            holder.cover.setImageResource(R.drawable.sc_icon_sc);
                        } else if (position == 2) {
                            holder.cover.setImageResource(R.drawable.sc_icon_pf);
                        } else if (position == 3) {
                            holder.cover.setImageResource(R.drawable.sc_icon_wj);
                        } else if (position == 4) {
                            holder.cover.setImageResource(R.drawable.sc_icon_rg);
                        } else if (position == 5) {
                            holder.cover.setImageResource(R.drawable.xinshu);
                        }
                    } else
                        holder.cover.setImageResource(R.drawable.cover_default);
                }
            }
        }


        if (holder.intro != null) {
            // The intro, author and category fields follow the same null-tolerant conversion as
            // the title.
            String title = item.shortIntro;
            if (!AppUtils.isIsSimpleFont() && title != null) {
                title = ChineseConverter.convertS2t(title);
            }
            holder.intro.setText(title);
        }

        if (holder.author != null) {
            String title = item.author;
            if (!AppUtils.isIsSimpleFont() && title != null) {
                title = ChineseConverter.convertS2t(title);
            }
            holder.author.setText(title);
        }

        if (holder.category != null) {
            String title = item.cateName;
            if (!AppUtils.isIsSimpleFont() && title != null) {
                title = ChineseConverter.convertS2t(title);
            }
            holder.category.setText(title);
        }
        return convertView;
    }


    /**
     * Stored as the row's tag, so a recycled view reuses these references without calling
     * findViewById again.
     */
    private class ViewHolder {
        TextView bookName, intro, author, category;
        ImageView cover;
    }

}
