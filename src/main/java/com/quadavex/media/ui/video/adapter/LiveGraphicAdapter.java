/*
 * Binds each live text-and-picture post: author avatar, name, time, optional collapsible text, and
 * a nested RecyclerView of its pictures. The entity's type chooses how that nested list is laid
 * out, a single column for type 0 and a two-column grid otherwise. The same type goes to
 * LiveGraphicImageAdapter so picture heights match that layout. A fresh image adapter is attached
 * on every bind, so the nested list always shows the current entity's picture list.
 */
package com.quadavex.media.ui.video.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.common.widget.ExpandLayout;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveGraphicEntity;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveGraphicAdapter extends BaseQuickAdapter<LiveGraphicEntity, BaseViewHolder> {
    public LiveGraphicAdapter(@Nullable List<LiveGraphicEntity> data) {
        super(R.layout.adapter_live_graphic, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LiveGraphicEntity liveGraphicEntity) {
        ImageView imgAvatar = (ImageView) holder.getView(R.id.img_avatar);
        ImageLoader.load(imgAvatar, liveGraphicEntity.getAvatar());
        holder.setText(R.id.tv_name, liveGraphicEntity.getName());
        holder.setText(R.id.tv_time, liveGraphicEntity.getTime());
        // Empty or null content hides the text block; the else branch must make it visible again
        // because this holder may have been hidden for an earlier row.
        if (TextUtils.isEmpty(liveGraphicEntity.getContent())) {
            holder.setGone(R.id.tv_content, true);
        } else {
            holder.setVisible(R.id.tv_content, true);
            ExpandLayout expandLayout = (ExpandLayout) holder.getView(R.id.tv_content);
            expandLayout.setContent(liveGraphicEntity.getContent());
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // The layout manager is replaced on every bind, since a recycled nested list may last have
        // shown the other type.
        if (liveGraphicEntity.getType() == 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The count check stops a recycled holder from adding another spacing decoration each
            // time it is rebound, which would keep widening the gaps.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The vertical list only spaces items below, 2dp each.
                        outRect.bottom = CommonUtils.dpToPx(2.0F);
                    }
                });
            }
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Grid cells get 2dp on all four sides, so neighbouring cells sit 4dp
                        // apart.
                        outRect.left = CommonUtils.dpToPx(2.0F);
                        outRect.top = CommonUtils.dpToPx(2.0F);
                        outRect.right = CommonUtils.dpToPx(2.0F);
                        outRect.bottom = CommonUtils.dpToPx(2.0F);
                    }
                });
            }
        }
        // The picture list and type are handed over together so the child adapter can size each
        // image for this layout.
        LiveGraphicImageAdapter liveGraphicImageAdapter = new LiveGraphicImageAdapter(liveGraphicEntity.getType(), liveGraphicEntity.getArticleCoverPictureList());
        recyclerView.setAdapter(liveGraphicImageAdapter);
    }
}
