/*
 * Fills invitation-record rows with the invitation date, the invitee's nickname and phone number.
 * It uses the layout id passed to the constructor.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.InviteRecordEntity;

import app.util3.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InvitedRecordListAdapter extends BaseQuickAdapter<InviteRecordEntity, BaseViewHolder> {

    public InvitedRecordListAdapter(int layoutResId, @Nullable List<InviteRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, InviteRecordEntity inviteRecordEntity) {

        // The raw invitation time string is reformatted by DateUtils.formatToDate before it is
        // shown, so the row displays only the date form.
        baseViewHolder.setText(R.id.tv_date, DateUtils.formatToDate(inviteRecordEntity.getInvitationTimeStr()));
        baseViewHolder.setText(R.id.tv_user, inviteRecordEntity.getNickName());
        baseViewHolder.setText(R.id.tv_phone_num, inviteRecordEntity.getUserPhone());
    }

}
