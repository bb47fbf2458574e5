/*
 * Lets the user pick a department, first by type from a list, then from an expandable group list.
 * initListener reads the launch mode from the intent extras, builds both adapters over the shared
 * lists and asks the presenter for the types. showDepartmentTypes fills the type list and loads
 * the departments of the first type; tapping another type loads that type's departments. A leaf
 * group or a child row then either returns the choice to the caller or opens AskPoliticsActivity.
 */
package com.quadavex.media.ui.chief.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.wz.DepartmentEntity;
import com.quadavex.media.ui.chief.adapter.SelectDepartmentAdapter;

import app.mvp.MvpView;
import app.gallavik.ui.department.DepartmentExpandAdapter;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.WzDepartmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问政部门列表
 */
public class DepartmentActivity extends AppMVPActivity<WzDepartmentPresenter> implements ReportContract.DepartmentView {
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ex_list_view)
    public ExpandableListView exListView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    /**
     * Read from the "type" extra. The value 1 means return the chosen department as the activity
     * result; any other value, including the default 0 when no extras exist, opens
     * AskPoliticsActivity.
     */
    private int type;

    /**
     * Created in initListener and shared with typeAdapter, so both the list and the adapter must
     * exist before the presenter calls back.
     */
    private List<DepartmentEntity> typeList;
    private SelectDepartmentAdapter typeAdapter;

    /**
     * Shared with groupAdapter; changed in place and never reassigned after initListener.
     */
    private List<DepartmentEntity> departmentGroups;
    private DepartmentExpandAdapter groupAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    public void showDepartmentTypes(List<DepartmentEntity> mList) {
        dismissLoading();
        retryLayout.setVisibility(View.GONE);
        if (mList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            typeList.clear();
            typeList.addAll(mList);
            typeAdapter.notifyDataSetChanged();

            // Loads the departments of the first type right away, so the group list is filled
            // without a tap.
            presenter.loadDepartments(mList.get(0).getTypeId());
        }
    }

    @Override
    public void showDepartments(List<DepartmentEntity> mList) {
        dismissLoading();
        departmentGroups.clear();
        departmentGroups.addAll(mList);
        groupAdapter.notifyDataSetChanged();

        // Expands every group after the data changes, so child departments show without a tap.
        for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }

    }

    @Override
    public void showEmptyError(String msg) {
        dismissLoading();
        // Clears the groups so that departments from the previously chosen type are not left on
        // screen.
        departmentGroups.clear();
        groupAdapter.notifyDataSetChanged();
        onText(msg);
    }

    @Override
    public void showRetryError(String msg) {
        dismissLoading();
        onText(msg);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which selects the open-page path.
            type = bundle.getInt("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        typeList = new ArrayList<>();
        typeAdapter = new SelectDepartmentAdapter(typeList);
        typeAdapter.setOnItemClickListener(this::onTypeItemClick);
        recyclerView.setAdapter(typeAdapter);

        departmentGroups = new ArrayList<>();
        groupAdapter = new DepartmentExpandAdapter(departmentGroups);
        // The lambdas forward to the private handlers; their boolean results decide whether the
        // list also expands or collapses the group.
        exListView.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));
        exListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClick(parent, v, groupPosition, childPosition, id));
        exListView.setAdapter(groupAdapter);

        presenter.loadDepartmentTypes();
    }

    @Override
    public void initData() {
        tvTitle.setText(getResources().getText(R.string.list_of_departments));
    }

    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }

    @Override
    public MvpView createView() {
        return this;
    }

    // 按照部门类型获取部门列表
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped position as selected in the adapter before the departments for its type
        // are requested.
        typeAdapter.setSelectedPosition(position);

        DepartmentEntity entity = typeList.get(position);

        presenter.loadDepartments(entity.getTypeId());

    }

    // 根据部门不同级跳转到不同页面
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        // 一级部门，直接进行提交问政
        if (departmentGroups.get(groupPosition).getChildren() == null || departmentGroups.get(groupPosition).getChildren().size() == 0) {

            Bundle bundle = new Bundle();
            bundle.putInt("departmentTypeId", departmentGroups.get(groupPosition).getDepartmentTypeId());
            bundle.putInt("departmentId", departmentGroups.get(groupPosition).getDepartmentId());
            bundle.putString("navigationName", departmentGroups.get(groupPosition).getNavigationName());

            // In picker mode the bundle is wrapped under "department" in a RESULT_OK intent and
            // the activity closes.
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("department", bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                openActivity(AskPoliticsActivity.class, bundle);
            }

            // true consumes the tap, so the group does not try to expand.
            return true;

        }
        // false lets ExpandableListView toggle the group's expansion as usual.
        return false;
    }

    // 二级部门，进行提交问政
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        Bundle bundle = new Bundle();
        bundle.putInt("departmentTypeId", departmentGroups.get(groupPosition).getDepartmentTypeId());
        // The type id comes from the group and the department id from the child.
        bundle.putInt("departmentId", departmentGroups.get(groupPosition).getChildren().get(childPosition).getDepartmentId());

        // The name joins group and child with a hyphen; group "A" with child "B" gives "A-B".
        bundle.putString("navigationName", departmentGroups.get(groupPosition).getNavigationName() + "-" + departmentGroups.get(groupPosition).getChildren().get(childPosition).getNavigationName());

        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("department", bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            openActivity(AskPoliticsActivity.class, bundle);
        }

        return true;
    }

}
