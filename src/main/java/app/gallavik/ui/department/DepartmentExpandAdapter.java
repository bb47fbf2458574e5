/*
 * Shows a two-level list of departments: each top-level DepartmentEntity is a group, and its
 * getChildren() entries are that group's child rows. One selection, kept as a group index plus a
 * child index, decides which row gets the highlight colour. setSelected stores the selection and
 * triggers a redraw, and both row builders repaint every recycled row from that state. Groups with
 * children show an expand arrow and are never highlighted, while groups without children act as
 * selectable leaves.
 */
package app.gallavik.ui.department;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavex.media.entity.wz.DepartmentEntity;
import com.wnfb.quadavex.R;

import app.util2.CommonUtils;

import java.util.List;

public class DepartmentExpandAdapter extends BaseExpandableListAdapter {

    private List<DepartmentEntity> departments;
    /**
     * Both indexes start at -1, which matches no position, so nothing is highlighted until
     * setSelected is called.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public DepartmentExpandAdapter(List<DepartmentEntity> mList){
        departments=mList;

    }
    public void setSelected(int group,int child){
        selectedGroup = group;
        selectedChild = child;
        // Redraws the rows so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return departments.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return   departments.get(groupPosition).getChildren().get(childPosition).getDepartmentId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Each row is inflated only once, and its holder is cached on the row's tag so that
        // recycled rows skip findViewById.
        if (convertView == null){
            convertView  = LayoutInflater.from(CommonUtils.getAppContext()).inflate(R.layout.adapter_department_child,null);
            holder = new ChildViewHolder();
            holder.nameText =(TextView) convertView.findViewById(R.id.tv_name);
            holder.layout   = (LinearLayout) convertView.findViewById(R.id.layout_child);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        DepartmentEntity department = departments.get(groupPosition).getChildren().get(childPosition);
        holder.nameText.setText(department.getNavigationName());
        // Both indexes must match. The background is set in both branches because a recycled row
        // may still carry the highlight from another position.
        if (selectedGroup == groupPosition && selectedChild == childPosition){
            holder.layout.setBackgroundResource(R.color.color_view_bg_f8);
        }else {
            holder.layout.setBackgroundResource(R.color.color_view_bg);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list counts as zero child rows for this group.
        return departments.get(groupPosition).getChildren() == null ? 0 : departments.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return departments.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null department list shows as an empty list instead of failing.
        return departments == null ? 0 : departments.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return departments.get(groupPosition).getDepartmentId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null){
            convertView  = LayoutInflater.from(CommonUtils.getAppContext()).inflate(R.layout.adapter_department_group,null);
            holder = new GroupViewHolder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_group);
            holder.nameText =(TextView) convertView.findViewById(R.id.tv_name);
            holder.arrowIcon    = (ImageView) convertView.findViewById(R.id.img_group);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.nameText.setText(departments.get(groupPosition).getNavigationName());
        // Example: a group with 3 children shows the arrow, pointing down when expanded and right
        // when collapsed, and keeps the plain background even if one of its children is selected.
        if (departments.get(groupPosition).getChildren() != null && departments.get(groupPosition).getChildren().size() > 0) {
            holder.arrowIcon.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.arrowIcon.setImageResource(R.drawable.ic_arrow_down);
            } else {
                holder.arrowIcon.setImageResource(R.drawable.ic_arrow_right);
            }
            holder.layout.setBackgroundResource(R.color.color_view_bg);
        }else {
            // a group without children is itself selectable
            holder.arrowIcon.setVisibility(View.GONE);
            // Only the group index is compared here, so setSelected(g, anyChild) highlights a
            // childless group g.
            if (selectedGroup == groupPosition){
                holder.layout.setBackgroundResource(R.color.color_view_bg_f8);
            }else {
                holder.layout.setBackgroundResource(R.color.color_view_bg);
            }

        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are reported as not stable, so the list does not rely on department ids to match
        // rows across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so clicks on child rows reach the list's child-click
        // handling.
        return true;
    }


    public class GroupViewHolder{
        public TextView     nameText;
        public ImageView       arrowIcon;
        public LinearLayout layout;
    }
    public class ChildViewHolder{
        public TextView     nameText;
        public LinearLayout layout;
    }
}
