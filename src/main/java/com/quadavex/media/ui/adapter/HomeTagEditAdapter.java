/*
 * Lists channel tags for editing. Each tag's colour and an optional shake animation depend on its
 * drag-sort value and on a flag set by the caller. Rows with a sort value of 0 are drawn in the
 * primary colour and never shake.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.News2Entity;

import app.util2.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeTagEditAdapter extends BaseQuickAdapter<News2Entity, BaseViewHolder> {

    private Context context;
    private boolean shakeEnabled = false;

    public HomeTagEditAdapter(Context context, int layoutResId, @Nullable List<News2Entity> data) {
        super(layoutResId, data);
        this.context = context;

        // Taps on the tag text are sent to the adapter's item-child click listener.
        addChildClickViewIds(R.id.item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, News2Entity entity) {
        TextView textView = holder.getView(R.id.item);
        holder.setText(R.id.item, entity.getArticleTypeName());

        // A value of 0 selects the primary colour. Any other value selects the title colour, and
        // only those rows are eligible to shake.
        if (entity.getAppDragSort() == 0) {
            textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_primary));
        } else {
            textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
        }

        // The animation is set again on each bind. Otherwise the running shake is cleared, because
        // a reused holder may still be carrying one.
        if (shakeEnabled && entity.getAppDragSort() != 0) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            holder.itemView.setAnimation(animation);
            animation.start();
        } else {
            holder.itemView.clearAnimation();
        }

    }

    /**
     * This only stores the flag. Rows already on screen keep their current state until they are
     * bound again, for example after the caller notifies a data change.
     */
    public void setShake(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }
}
