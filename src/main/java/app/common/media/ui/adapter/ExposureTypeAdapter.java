/*
 * Backs an expandable list with type entities: each entity is a group and its child list supplies
 * the child rows. The pick is two ints set through select, and getGroupView and getChildView
 * compare each row's position against them to colour its text, so only the matching row is
 * highlighted. Group rows show an arrow only when the group has children.
 */
package app.common.media.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadavex.media.R;
import com.quadavex.media.entity.ExposureTypeEntity;

import java.util.List;

/**
 * The exposure types of ExposureTypePopup as a two-level list: each type is a group and its
 * childMenu entries are the child rows. One pick is marked at a time, a group without children
 * (child -1) or one child of a group, in the primary text colour.
 */
public class ExposureTypeAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ExposureTypeEntity> types;
    /**
     * -1 means nothing is picked; with selectedChild at -1 the group row itself is the pick, so
     * select(2, -1) marks group 2 and select(2, 1) marks its second child.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public ExposureTypeAdapter(Context context, List<ExposureTypeEntity> types) {
        this.context = context;
        this.types = types;
    }

    /** Marks the pick (child -1 for a group picked itself) and redraws the rows. */
    public void select(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
        // No positions are cached elsewhere, so a redraw is enough for both row builders to read
        // the new pick.
        notifyDataSetChanged();
    }

    private List<ExposureTypeEntity> children(int groupPosition) {
        // May be null for a group without children; getChildrenCount turns that into 0, so the
        // list never asks for a child of such a group.
        return types.get(groupPosition).getChildMenu();
    }

    @Override
    public int getGroupCount() {
        // A null types list gives no groups; the other methods index types directly and are only
        // called for positions below this count.
        return types == null ? 0 : types.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition) == null ? 0 : children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return types.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from the entities, but hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return types.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; every shown field is set below, so no stale
        // text, colour or arrow remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_exposure_type_group, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        ImageView arrow = convertView.findViewById(R.id.img_group);
        name.setText(types.get(groupPosition).getBrokeNewsType());
        // A group is marked only when picked itself: once a child index is selected, its group row
        // keeps the normal colour.
        mark(name, selectedGroup == groupPosition && selectedChild == -1);
        // Only a group with children opens; its arrow points down while it is open.
        arrow.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.GONE);
        arrow.setImageResource(isExpanded ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_exposure_type_child, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(children(groupPosition).get(childPosition).getBrokeNewsType());
        // Both indexes must match, so child 1 of group 0 and child 1 of group 3 are told apart.
        mark(name, selectedGroup == groupPosition && selectedChild == childPosition);
        return convertView;
    }

    private void mark(TextView name, boolean selected) {
        // A picked row uses color_text_primary and every other row uses color_text_title.
        name.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_text_primary : R.color.color_text_title));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks.
        return true;
    }
}
