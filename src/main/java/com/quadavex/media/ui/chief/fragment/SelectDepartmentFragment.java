/*
 * Lets the user choose a department and then posts the department type and id with a next-page
 * number. The choice can come from the arguments set by newInstance or back from
 * DepartmentActivity through departmentLauncher. Either path shows the name and marks the next
 * button selected, and submitSelection checks that flag before posting.
 */
package com.quadavex.media.ui.chief.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.wz.MyQuestionEntity;
import com.quadavex.media.ui.chief.activity.DepartmentActivity;

import app.event.EventMessage;
import app.mvp.MvpView;

public class SelectDepartmentFragment extends AppFragment {

    @BindView(R.id.tv_department)
    public TextView tvDepartment;
    @BindView(R.id.btn_next)
    public Button btnNext;
    /**
     * Ids of the current selection. They stay 0 until set by arguments or by a result.
     */
    private int departmentTypeId;
    private int departmentId;
    private ActivityResultLauncher departmentLauncher;

    @OnClick({R.id.tv_department,R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_department:
                Bundle bundle = new Bundle();
                // Type 1 is passed to DepartmentActivity unchanged, and the chosen department
                // returns in onDepartmentResult.
                bundle.putInt("type", 1);
                Intent intent = new Intent(getContext(), DepartmentActivity.class);
                intent.putExtras(bundle);
                departmentLauncher.launch(intent);
                break;
            case R.id.btn_next:
                submitSelection(1);
                break;
            default:
                break;
        }
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_department, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // A non-empty navigationName means a department was already chosen, so the next button
        // starts selected.
        if (bundle != null) {
            departmentTypeId = bundle.getInt("departmentTypeId");
            departmentId = bundle.getInt("departmentId");
            String navigationName = bundle.getString("navigationName");
            if (!TextUtils.isEmpty(navigationName)) {
                tvDepartment.setText(navigationName);
                btnNext.setSelected(true);
            }
        }

        // Registered before the fragment starts, so the launcher exists by the time the department
        // view can be tapped.
        departmentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onDepartmentResult(result));
    }

    /**
     * Ids are updated on every OK result, but the label and button change only when the returned
     * name differs from the shown text. A cancelled result changes nothing.
     */
    private void onDepartmentResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Bundle extras = result.getData().getBundleExtra("department");
            departmentTypeId = extras.getInt("departmentTypeId");
            departmentId = extras.getInt("departmentId");
            String navigationName = extras.getString("navigationName");
            if (!navigationName.equals(tvDepartment.getText().toString().trim())) {
                tvDepartment.setText(navigationName);
                btnNext.setSelected(true);
            }
        }
    }

    public static SelectDepartmentFragment newInstance(int departmentTypeId, int departmentId, String navigationName) {
        Bundle args = new Bundle();
        args.putInt("departmentTypeId", departmentTypeId);
        args.putInt("departmentId", departmentId);
        args.putString("navigationName", navigationName);

        SelectDepartmentFragment fragment = new SelectDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until a department has been chosen. When one has, it posts with event code 26
     * and nextPage, which onClick sets to 1.
     */
    public void submitSelection(int nextPage){
        if (btnNext.isSelected()){
            MyQuestionEntity gallavikEntity = new MyQuestionEntity();
            gallavikEntity.setNextPage(nextPage);
            gallavikEntity.setDepartmentTypeId(departmentTypeId);
            gallavikEntity.setDepartmentId(departmentId);
            EventMessage.post(26,gallavikEntity);
        }

    }
}
