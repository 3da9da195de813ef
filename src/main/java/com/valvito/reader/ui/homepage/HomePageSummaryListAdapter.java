/*
 * Binds FanwenBookDetail entries to item_sub_category_list rows. Each row shows a rounded cover,
 * or the default cover when the no-cover setting is on. It also shows the title, author, short
 * intro and a line with status and update time. All of this text is converted to traditional
 * characters when the app is not in simplified mode.
 */
package com.valvito.reader.ui.homepage;

import android.content.Context;
import android.view.ViewGroup;

import com.valvito.reader.R;
import com.valvito.reader.bean.FanwenBookDetail;
import com.valvito.reader.manager.SettingManager;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ChineseConverter;
import com.valvito.reader.utils.FormatUtils;
import com.valvito.reader.view.recyclerview.adapter.BaseViewHolder;
import com.valvito.reader.view.recyclerview.adapter.RecyclerArrayAdapter;

public class HomePageSummaryListAdapter extends RecyclerArrayAdapter<FanwenBookDetail> {

    public HomePageSummaryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<FanwenBookDetail>(parent, R.layout.item_sub_category_list) {

            @Override
            public void setData(FanwenBookDetail item) {

                super.setData(item);

                if (!SettingManager.getInstance().isNoneCover()) {
                    holder.setRoundImageUrl(R.id.ivSubCateCover, item.cover, R.drawable.cover_default);
                } else {
                    holder.setImageResource(R.id.ivSubCateCover,R.drawable.cover_default);
                }

                String title = item.title;
                String shortIntro = item.shortIntro;
                // A missing author is shown as a fixed placeholder string instead of a blank.
                String author = item.author == null ? "未知" : item.author;

                // Joins the status, a separator, the update-time label and the relative
                // description FormatUtils derives from lastUpdate; being a concatenation, the
                // result is never null.
                String latelyFollower = item.status + " | " + getContext().getString(R.string.book_update_time)
                        + FormatUtils.getDescriptionTimeFromDateString(item.lastUpdate);
                if(!AppUtils.isIsSimpleFont()) {
                    // The null checks keep null fields away from the converter; a null title or
                    // intro is passed to setText unchanged.
                    if(null!=title) title = ChineseConverter.convertS2t(title);
                    if(null!=shortIntro) shortIntro = ChineseConverter.convertS2t(shortIntro);
                    if(null!=author) author = ChineseConverter.convertS2t(author);
                    if(null!=latelyFollower) latelyFollower = ChineseConverter.convertS2t(latelyFollower);
                }

                holder.setText(R.id.tvSubCateTitle, title)
                        .setText(R.id.tvSubCateAuthor, author)
                        .setText(R.id.tvSubCateShort, shortIntro)
                        .setText(R.id.tvSubCateMsg, latelyFollower);
            }
        };
    }
}
