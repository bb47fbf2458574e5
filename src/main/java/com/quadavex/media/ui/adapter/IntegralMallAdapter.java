/*
 * Binds points-mall goods into grid or list rows using a layout supplied by the caller. convert
 * loads the cover with the GIF-capable loader, sets the name, shows the price and prefixes the
 * stock count with a fixed label. The price is formatted or shown raw depending on its text.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ScoreGoodsEntity;

import app.util2.ImageLoader;
import app.util3.PriceFormatter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IntegralMallAdapter extends BaseQuickAdapter<ScoreGoodsEntity, BaseViewHolder> {

    public IntegralMallAdapter(int layoutResId, @Nullable List<ScoreGoodsEntity> data) {
        super(layoutResId, data);
    }

    private Context context;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ScoreGoodsEntity goodsEntity) {

        ImageView imageView = baseViewHolder.getView(R.id.img_goods);
        ImageLoader.loadGif(imageView, goodsEntity.getCoverPicture());
        baseViewHolder.setText(R.id.tv_goods_name, goodsEntity.getProductName());
        // Only a non-empty price containing a dot is formatted. For example, "12.50" goes through
        // PriceFormatter, while "1200" is shown exactly as given. A null or empty price also takes
        // the raw branch.
        if (!TextUtils.isEmpty(goodsEntity.getProductPrice()) && goodsEntity.getProductPrice().contains(".")) {
            baseViewHolder.setText(R.id.tv_goods_inte, PriceFormatter.format(goodsEntity.getProductPrice()));
        } else {
            baseViewHolder.setText(R.id.tv_goods_inte, goodsEntity.getProductPrice());
        }

        baseViewHolder.setText(R.id.tv_goods_inventory, "库存: " + goodsEntity.getProductInventory());
    }

}
