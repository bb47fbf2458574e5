/*
 * Binds search results into list rows: author, date, status, an avatar with a placeholder, a title
 * with the search keyword coloured, and a three-column grid of cover images that is hidden when
 * there are none. The keyword is held on the adapter and read on every bind, so setKeyword must
 * come before the rows are bound or refreshed. highlightKeyword does the colouring on its own and
 * can also be called from outside.
 */
package com.quadavex.media.ui.chief.adapter;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.base.adapter.SingleImageAdapter;
import com.quadavex.media.entity.wz.ChiefItemEntity;

import app.util2.ImageLoader;
import app.util2.CommonUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description：搜索的数据结果适配器
 */
public class ChiefSearchAdapter extends BaseQuickAdapter<ChiefItemEntity, BaseViewHolder> {
    //关键字
    private String keyword;

    public ChiefSearchAdapter(@Nullable List<ChiefItemEntity> data) {
        super(R.layout.adapter_chief_item_default, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ChiefItemEntity chiefItemEntity) {
        holder.setText(R.id.tv_user_name, chiefItemEntity.getLeaveMessageAuthor());
        holder.setText(R.id.tv_time, chiefItemEntity.getLeaveMessageDateStr());
        //加载图片
        ImageLoader.loadWithPlaceholder((ImageView) holder.getView(R.id.img_head), chiefItemEntity.getCreationUserImg(), R.mipmap.icon_herd_select);

        //关键字标色
        if (TextUtils.isEmpty(keyword)) {
            // A null or empty keyword shows the plain title, so rows bound before a search is
            // entered carry no spans.
            holder.setText(R.id.tv_title, chiefItemEntity.getTitle());
        } else {
            //进行标色处理
            holder.setText(R.id.tv_title, highlightKeyword(ContextCompat.getColor(CommonUtils.getContext(), R.color.color_text_primary), chiefItemEntity.getTitle(), keyword));
        }

        holder.setText(R.id.tv_status, chiefItemEntity.getLeaveMessageStatusStr());
        RecyclerView imgRecycler = holder.getView(R.id.recycler_view_img);

        List<String> articleCoverPictureList = chiefItemEntity.getArticleCoverPictureList();
        // The cover list must be non-null here. An empty list hides the whole image grid instead
        // of leaving blank space.
        if (articleCoverPictureList.isEmpty()) {
            imgRecycler.setVisibility(View.GONE);
        } else {
            //如果数据不为空
            imgRecycler.setVisibility(View.VISIBLE);
            // A new three-column layout manager is set on every bind, because the row view and its
            // nested grid are reused for different items.
            imgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The decoration is added only on the first bind of a recycled row. Adding it again on
            // each rebind would stack the offsets.
            if (imgRecycler.getItemDecorationCount() == 0) {
                imgRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // With three columns, positions 0 to 2 form the first row and get no top
                        // offset. From position 3 on, each cell gets 2dp on top, which joins the
                        // 2dp bottom of the row above to make a 4dp gap.
                        if (parent.getChildLayoutPosition(view) > 2) {
                            outRect.top = CommonUtils.dp2px(2.0F);
                        } else {
                            outRect.top = 0;
                        }
                        outRect.bottom = CommonUtils.dp2px(2.0F);
                        outRect.left = CommonUtils.dp2px(2.0F);
                        outRect.right = CommonUtils.dp2px(2.0F);
                    }
                });
            }
            // Passes touches on the image grid to the row view, so a tap on an image acts like a
            // tap on the row and is not taken by the nested list.
            imgRecycler.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
            imgRecycler.setAdapter(new SingleImageAdapter(articleCoverPictureList));
        }
    }

    /**
     * 标色处理
     *
     * @param text 原始标题
     * @param key  搜索 关键字
     */
    public SpannableString highlightKeyword(int highLightTextColor, String text, String key) {
        // Matching runs on a lower-cased copy, but the spans go on the original text at the same
        // indices, so the original case is kept. Pattern.quote makes the key literal: for "Road
        // Repair" and key "re", one span covers indices 5 to 7 ("Re").
        String text_ = text.toLowerCase();
        Matcher matcher = Pattern.compile(Pattern.quote(key.toLowerCase())).matcher(text_);
        SpannableString strText = new SpannableString(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Each match gets a new span object, because one span instance can be attached to the
            // text only once.
            strText.setSpan(new ForegroundColorSpan(highLightTextColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return strText;
    }

    /**
     * Nothing is refreshed here; only rows bound after this call use the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
