/*
 * Shows sign-in tasks as a two-level list, choosing a group or child layout from each entity's
 * item type. It reports taps on a child's complete button through the adapter's child-click
 * callback.
 */
package com.quadavex.media.ui.scoreMall.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.SignInTaskEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignInTaskAdapter extends BaseMultiItemQuickAdapter<SignInTaskEntity, BaseViewHolder> {

    public SignInTaskAdapter(@Nullable List<SignInTaskEntity> data) {
        super(data);
        // Type 0 uses the child layout and type 1 the group layout. Each SignInTaskEntity must
        // report one of these two types.
        addItemType(0, R.layout.adapter_sign_in_task_child);
        addItemType(1, R.layout.adapter_sign_in_task_group);
        addChildClickViewIds(R.id.btn_complete);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, SignInTaskEntity item) {
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_name, item.getTitleName());

        } else {
            helper.setText(R.id.tv_child_name, item.getTitleName());
            // Builds styled text from the points, completions and total. For example, 5, 2 and 3
            // give "+5积分  已完成2/3次", with "+5" in #E89932 and "2/3" in #4d8ade.
            helper.setText(R.id.tv_content, Html.fromHtml("<font color='#E89932'>+" + item.getSingleIntegral() + "</font>积分  已完成<font color='#4d8ade'>" + item.getCompletionTimes() + "/" + item.getTotalDegree() + "</font>次"));
        }
    }
}
