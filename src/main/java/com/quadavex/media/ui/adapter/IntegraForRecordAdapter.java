/*
 * Binds product order records into list rows using a layout id supplied by the caller. For each
 * record, convert loads the cover as a circular image and fills in the name, the formatted price,
 * the creation time and the order status text. The view_state indicator is hidden on every row.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ProductOrderInfo;

import app.util2.ImageLoader;
import app.util3.PriceFormatter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IntegraForRecordAdapter extends BaseQuickAdapter<ProductOrderInfo, BaseViewHolder> {

    public IntegraForRecordAdapter(int layoutResId, @Nullable List<ProductOrderInfo> data) {
        super(layoutResId, data);
    }

    private Context context;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ProductOrderInfo goodsEntity) {

        ImageView imageView = baseViewHolder.getView(R.id.img_goods);
        ImageLoader.loadCircle(imageView, goodsEntity.getCoverPicture());
        baseViewHolder.setText(R.id.title, goodsEntity.getProductName());
        // The price always goes through PriceFormatter here, unlike IntegralMallAdapter, which
        // formats only prices that contain a decimal point.
        baseViewHolder.setText(R.id.articleSource, PriceFormatter.format(goodsEntity.getProductPrice()));
        baseViewHolder.setText(R.id.article_time, goodsEntity.getCreateTimeStr());
        if (goodsEntity.getOrderStatus() == 0) {
            baseViewHolder.setText(R.id.tv_live_state, goodsEntity.getOrderStatusStr());

        } else {
            baseViewHolder.setText(R.id.tv_live_state, goodsEntity.getOrderStatusStr());
        }
        // The indicator is hidden on every bind, so a recycled row never shows it.
        baseViewHolder.setGone(R.id.view_state, true);
    }

}
