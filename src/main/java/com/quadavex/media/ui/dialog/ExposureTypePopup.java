/*
 * An attached popup shows exposure types as a two-level ExpandableListView and reports a single
 * chosen entity to a listener. The constructor stores the list, and onCreate builds the adapter
 * over that same list and wires the group and child click handlers before setting the adapter. A
 * group whose child menu is null or empty counts as a leaf: it is marked, reported and closes the
 * popup. A group with children is left to the list view, and a tap on one of its children is
 * reported instead.
 */
package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.lxj.xpopup.core.AttachPopupView;

import app.common.media.ui.adapter.ExposureTypeAdapter;

import java.util.List;

public class ExposureTypePopup extends AttachPopupView {
    private List<ExposureTypeEntity> exposureTypes;
    private ExposureTypeAdapter adapter;
    private ExposureTypeSelectListener itemClickListener;

    public ExposureTypePopup(@NonNull Context context, List<ExposureTypeEntity> list) {
        super(context);
        exposureTypes = list;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_exposure_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ExpandableListView listView = findViewById(R.id.pop_exposure_type_ex_list_view);

        adapter = new ExposureTypeAdapter(getContext(), exposureTypes);

        // 分组与子条目点击监听
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // This is true when the child menu is null or empty. Returning false for a group
                // that has children leaves the click to ExpandableListView's own handling.
                if (exposureTypes.get(groupPosition).getChildMenu() == null ||
                        (exposureTypes.get(groupPosition).getChildMenu() != null && exposureTypes.get(groupPosition).getChildMenu().size() == 0)) {
                    ExposureTypeEntity typeEntity = exposureTypes.get(groupPosition);
                    // A child position of -1 marks the group itself as the selection.
                    adapter.select(groupPosition, -1);
                    if (itemClickListener != null)
                        itemClickListener.onSelected(typeEntity);
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The group and child positions index exposureTypes directly because the adapter
                // was built over that same list.
                ExposureTypeEntity typeEntity = exposureTypes.get(groupPosition).getChildMenu().get(childPosition);

                adapter.select(groupPosition, childPosition);
                if (itemClickListener != null)
                    itemClickListener.onSelected(typeEntity);

                dismiss();
                return true;
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * The field is read only at click time, so the listener may be set before or after onCreate.
     * With none set, a click still marks the adapter and dismisses.
     */
    public void setOnItemClickListener(ExposureTypeSelectListener selectItem) {
        itemClickListener = selectItem;
    }

    public interface ExposureTypeSelectListener {
        public void onSelected(ExposureTypeEntity item);
    }
}
