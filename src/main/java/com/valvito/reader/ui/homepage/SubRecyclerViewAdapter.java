/*
 * Shows RecommendDetail entries in a layout chosen by the caller, with recommendType deciding what
 * fills the name field. Switch, summary and rank sections use the title, and category sections use
 * the category name. Cover, intro, author and category views are filled only when the chosen
 * layout contains them. Text is converted to traditional characters unless the app is in
 * simplified mode. Tapping a row opens FanwenBookDetailActivity for that entry.
 */
package com.valvito.reader.ui.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvito.reader.R;
import com.valvito.reader.bean.HomePageBean;
import com.valvito.reader.ui.activity.FanwenBookDetailActivity;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ChineseConverter;
import com.oneway.easyadapter.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class SubRecyclerViewAdapter extends RecyclerView.Adapter {


    /**
     * The constructor replaces this empty list with the caller's own list, so changes the caller
     * makes to it appear after a notify call.
     */
    private List<HomePageBean.RecommendDetail> mData = new ArrayList<>();

    private int layoutResourceId;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * One of the HomePageBean RECOMMEND_ constants; onBindViewHolder uses it to choose which field
     * fills the name view.
     */
    private int recommendType;


    public SubRecyclerViewAdapter(Context context, int resource, List<HomePageBean.RecommendDetail> data, int recommendType) {
        mContext = context;
        layoutResourceId = resource;
        mData = data;
        this.recommendType = recommendType;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; views the layout lacks come back
        // null from findViewById and are skipped at bind.
        View view = inflater.inflate(layoutResourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder orgHolder, int position) {
        ViewHolder holder = (ViewHolder) orgHolder;
        HomePageBean.RecommendDetail item = mData.get(position);

        // bookName is used without a null check, so for these types and the category type the
        // layout must contain homepage_recommend_bookname. For any other type bookName's text is
        // not set here.
        if(recommendType == HomePageBean.RECOMMEND_SWITCH || recommendType == HomePageBean.RECOMMEND_SUMMARY || recommendType == HomePageBean.RECOMMEND_RANK) {
            String title = item.title;
            if(!AppUtils.isIsSimpleFont() && null!=title) title = ChineseConverter.convertS2t(title);
            holder.bookName.setText(title);
        } else if(recommendType == HomePageBean.RECOMMEND_CATEGORY) {
            String title = item.cateName;
            if(!AppUtils.isIsSimpleFont() && null!=title) title = ChineseConverter.convertS2t(title);
            holder.bookName.setText(title);
            // Positions 1 to 5 each get their own background, and position 0 and anything above 5
            // get none, so a recycled view's earlier background is cleared.
            if(position==1) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_1);
            } else if(position==2) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_2);
            } else if(position==3) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_3);
            } else if(position==4) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_4);
            } else if(position==5) {
                holder.bookName.setBackgroundResource(R.drawable.homepage_category_txt_background_5);
            } else {
                holder.bookName.setBackgroundResource(0);
            }

        }

        // The cover falls back in order: a remote URL loaded by Glide with a placeholder and
        // rounded corners, then a bundled resource id, then the default cover. For example, an
        // entry with an empty cover string and coverResId 0 shows cover_default.
        if (holder.cover != null) {
            if (!TextUtils.isEmpty(item.cover)) {
                Glide.with(mContext)
                        .load(item.cover)
                        .placeholder(R.drawable.cover_default)
                        .transform(new GlideRoundTransform(mContext))
                        .into(holder.cover);
            }else if(item.coverResId!=0){
                holder.cover.setImageResource(item.coverResId);
            }else{
                holder.cover.setImageResource(R.drawable.cover_default);
            }
        }

        // Each of these optional views is set only if the layout has it.
        if (holder.intro != null) {
            String title = item.shortIntro;
            if(!AppUtils.isIsSimpleFont() && null!=title) title = ChineseConverter.convertS2t(title);
            holder.intro.setText(title);
        }

        if (holder.author != null) {
            String title = item.author;
            if(!AppUtils.isIsSimpleFont() && null!=title) title = ChineseConverter.convertS2t(title);
            holder.author.setText(title);
        }

        if (holder.category != null) {
            String title = item.cateName;
            if(!AppUtils.isIsSimpleFont() && null!=title) title = ChineseConverter.convertS2t(title);
            holder.category.setText(title);
        }
        // A new listener is attached on every bind; when clicked it reads the entry at the bound
        // position, not the item captured above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageBean.RecommendDetail bookSummary = mData.get(position);
                FanwenBookDetailActivity.startActivityRecommendDetail(mContext, bookSummary);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up all five views once per inflated row; any view absent from the layout stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView bookName, intro, author, category;

        ViewHolder(View itemView) {

            super(itemView);

            cover = (ImageView) itemView.findViewById(R.id.homepage_recommend_cover);
            bookName = (TextView) itemView.findViewById(R.id.homepage_recommend_bookname);
            intro = (TextView) itemView.findViewById(R.id.homepage_recommend_shortIntro);
            author = (TextView) itemView.findViewById(R.id.homepage_recommend_author);
            category = (TextView) itemView.findViewById(R.id.homepage_recommend_category);

        }
    }
}
