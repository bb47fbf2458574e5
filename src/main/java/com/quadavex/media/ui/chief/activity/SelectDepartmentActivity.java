/*
 * Loads the departments under the id passed in, shows them as a list and returns the tapped one to
 * the caller. initData reads the extras, sets the title and a level label, and asks the presenter
 * for the departments. The presenter answers through showDepartments or the error callbacks. A
 * failed load reveals retryLayout, and tapping it reloads with the same id.
 */
package com.quadavex.media.ui.chief.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.wz.DepartmentEntity;
import com.quadavex.media.ui.chief.adapter.SelectDepartmentAdapter;

import app.mvp.MvpView;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.WzDepartmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a department and returns it as an activity result. It needs the extras
 * "name", "type" and "id"; it lists the departments of the department type "id".
 */
public class SelectDepartmentActivity extends AppMVPActivity<WzDepartmentPresenter> implements ReportContract.DepartmentView {

    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.tv_type)
    public TextView tvType;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * Backing list of adapter; showDepartments replaces its content in place.
     */
    private List<DepartmentEntity> departments = new ArrayList<>();
    private SelectDepartmentAdapter adapter;
    /**
     * Read from the "type" extra; it only chooses the level label.
     */
    private int departmentType;
    /**
     * Read from the "id" extra and sent to loadDepartments both on start and on retry.
     */
    private int departmentId;


    @Override
    public void showRetryError(String msg) {

    }

    /**
     * An empty-result error is shown the same way as any other failure, through the retry layout.
     */
    @Override
    public void showEmptyError(String msg) {
        showError(msg);
    }

    /**
     * Leaves the current list untouched and only reveals retryLayout for another attempt.
     */
    public void showError(String msg) {
        dismissLoading();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Always hides retryLayout. An empty list hides recyclerView and shows emptyLayout; otherwise
     * the list content is replaced.
     */
    public void showDepartments(List<DepartmentEntity> data) {
        dismissLoading();
        retryLayout.setVisibility(View.GONE);
        if (data.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            departments.clear();
            departments.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDepartmentTypes(List<DepartmentEntity> data) {
    }

    public void onDepartmentsRefreshed(List<DepartmentEntity> data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        adapter = new SelectDepartmentAdapter(departments);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("name", departments.get(position).getNavigationName());
                intent.putExtra("id", departments.get(position).getTypeId());
                setResult(Activity.RESULT_OK, intent);
                SelectDepartmentActivity.this.finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The extras are used without a null check, so a caller must always pass them.
        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("name");
        departmentType = bundle.getInt("type");
        departmentId = bundle.getInt("id");
        tvTitle.setText(name);
        // Types 0 and 1 hide the level label. Types 2, 3 and 4 show a province, prefecture-level
        // city or district/county heading, and any other value leaves the label as laid out.
        switch (departmentType) {
            case 0:
            case 1:
                tvType.setVisibility(View.GONE);
                break;
            case 2:
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("省/直辖市");
                break;
            case 3:
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("地级市/州");
                break;
            case 4:
                tvType.setVisibility(View.VISIBLE);
                tvType.setText("区/县");
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        // Starts the first load; the result arrives in showDepartments or an error callback.
        presenter.loadDepartments(departmentId);
    }

    @OnClick({R.id.close, R.id.retryLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            // Shows loading before the reload so the dismissLoading call in each callback has a
            // dialog to close.
            case R.id.retryLayout:
                showLoading();
                presenter.loadDepartments(departmentId);
                break;
        }
    }
}
