/*
 * Keeps the grouped rows in one list shared with subclasses; getItemCount, getGroupName and
 * isGroupStart all read dataList, so a subclass that replaces or edits the list must keep
 * positions in step with its notify calls.
 */
package com.quadavex.media.widget.titleDecoration;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.text.GroupItem;

import java.util.List;

/**
 * Base of a list whose rows are grouped under titles (e.g. a date): each row is a GroupItem and
 * rows with the same group name in a row form one group. DateTitleDecoration reads the groups
 * from here to draw the titles.
 */
public abstract class DateTitleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<GroupItem<T>> dataList;

    public DateTitleBaseAdapter(List<GroupItem<T>> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; getGroupName has no such check and needs a valid position.
        return dataList == null ? 0 : dataList.size();
    }

    public String getGroupName(int position) {
        return dataList.get(position).getGroupName();
    }

    /**
     * True for the first row and for each row whose group differs from the row before.
     */
    public boolean isGroupStart(int position) {
        // TextUtils.equals treats two nulls as equal, so rows with null names group together.
        // Names A, A, B, A give starts at 0, 2 and 3, because a name that comes back later begins
        // a new group.
        return position == 0 || !TextUtils.equals(getGroupName(position), getGroupName(position - 1));
    }
}
