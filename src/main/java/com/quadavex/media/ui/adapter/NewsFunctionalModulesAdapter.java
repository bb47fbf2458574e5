/*
 * Lays out function module shortcuts in a horizontal row, sizing each item from the screen width
 * and the module count, then loading its circular icon and its name.
 */
package com.quadavex.media.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsFunctionalModules;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util2.ScreenUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewsFunctionalModulesAdapter extends BaseQuickAdapter<NewsFunctionalModules, BaseViewHolder> {
    public NewsFunctionalModulesAdapter(List<NewsFunctionalModules> data) {
        super(R.layout.item_functional_moduler_layout,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsFunctionalModules newsFunctionalModules) {
        // up to four modules share the screen width; more scroll at 4.5 per screen
        if (getData().size() <= 4){
            ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
            int sintervalBetween = CommonUtils.dpToPx((getData().size() + 1) * 5);
             // Integer division: with 3 modules on a 1080 px wide screen each item is 360 px. The
             // size is at least 1 here, because convert runs only for items that exist.
             layoutParams.width = ScreenUtils2.getScreenWidth(getContext())/ getData().size();
            // The params are set back on the view so the new width takes effect on a recycled
            // view.
            baseViewHolder.itemView.setLayoutParams(layoutParams);
        }else {
            ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
            float strip = 25.0f;
            int sintervalBetween = CommonUtils.dpToPx(strip);
            // With 6 modules on a 1080 px screen each item is (int)(1080 / 4.5) = 240 px wide, so
            // four items and half of a fifth fit on screen.
            layoutParams.width = (int) (ScreenUtils2.getScreenWidth(getContext()) /4.5);
            baseViewHolder.itemView.setLayoutParams(layoutParams);
        }
        ImageView itemFunctionalImage = baseViewHolder.getView(R.id.item_functional_image);
        TextView itemFunctionalTv = baseViewHolder.getView(R.id.item_functional_tv);
        ImageLoader.loadCircle(itemFunctionalImage, newsFunctionalModules.getModuleIcon());
        itemFunctionalTv.setText(newsFunctionalModules.getModuleName());
    }
}
