/*
 * Shows a processing record as one styled text line: date, department name in red, record type,
 * and the reply as a separate paragraph when there is one.
 */
package com.quadavex.media.ui.chief.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.RecordDetailEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecordAdapter extends BaseQuickAdapter<RecordDetailEntity, BaseViewHolder> {
    public RecordAdapter(@Nullable List<RecordDetailEntity> data) {
        super(R.layout.text_layout, data);
    }

    /**
     * Builds the HTML string. For example, ("date", "Dept", "Replied", "OK") gives "date  <font
     * color='#F54343'>Dept</font> Replied <p>OK</p>". A null or empty reply leaves out the
     * paragraph.
     */
    private String buildRecordContent(String lastModifiedDateStr, String departmentName, String processRecordTypeStr, String replyContent) {
        if (replyContent != null && !TextUtils.isEmpty(replyContent)) {
            return lastModifiedDateStr + "  <font color='#F54343'>" + departmentName + "</font> " + processRecordTypeStr + " <p>" + replyContent + "</p>";
        } else {
            return lastModifiedDateStr + "  <font color='#F54343'>" + departmentName + "</font>  " + processRecordTypeStr;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RecordDetailEntity item) {
        // Html.fromHtml turns the markup into styled text, so the font colour and paragraph break
        // show in the TextView.
        helper.setText(R.id.tv_name, Html.fromHtml(buildRecordContent(item.getLastModifiedDateStr(), item.getDepartmentName(), item.getProcessRecordTypeStr(), item.getReplyContent())));
    }
}
