/*
 * Collects a name, phone number, anonymity switch and a chosen question type, then posts them as a
 * MyQuestionEntity through EventMessage with code 28. onViewCreated wires the text watchers,
 * builds a three-column grid of question types and asks the presenter to load them. The presenter
 * answers through showLeaveTypes or showLeaveTypeError, and through showSendCodeSuccess or
 * showSendCodeError after requestSmsCode. The next button's selected state, kept by
 * updateNextButton, gates submitQuestion. selectedTypeId must also be nonzero; it is set from the
 * first loaded type or from a tap in the grid.
 */
package com.quadavex.media.ui.chief.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.wz.LeaveTypeEntity;
import com.quadavex.media.entity.wz.MyQuestionEntity;
import com.quadavex.media.ui.chief.adapter.LeaveTypeAdapter;
import com.quadavex.media.ui.chief.dialog.InfoPopup;

import app.event.EventMessage;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util2.VerifyCodeTimer;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.LeaveTypePresenter;
import app.util3.AppInfoHelper;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class SubmitQuestionFragment extends AppFragment<LeaveTypePresenter> implements ReportContract.LeaveTypeView {
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.ed_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.sth_anonymity)
    public SwitchCompat sthAnonymity;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Adapter for the type grid; it is built over leaveTypes, so both refer to the same list.
     */
    private LeaveTypeAdapter leaveTypeAdapter;
    /**
     * Backing list shared with the adapter; showLeaveTypes refills it in place rather than
     * replacing it, so the adapter keeps seeing the same instance. It is created only in
     * onViewCreated.
     */
    private List<LeaveTypeEntity> leaveTypes;
    /**
     * Id of the chosen question type; 0 means none, and submitQuestion refuses to post while it is
     * 0.
     */
    private int selectedTypeId;

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static SubmitQuestionFragment newInstance() {
        Bundle bundle = new Bundle();
        SubmitQuestionFragment submitQuestionFragment = new SubmitQuestionFragment();
        submitQuestionFragment.setArguments(bundle);

        return submitQuestionFragment;
    }

    /**
     * The trimmed phone must be non-empty and at least 11 characters; for example "1380013" has 7,
     * so only the toast appears and no timer starts.
     */
    private void requestSmsCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("请输入手机号");
            return;
        }
        // The countdown runs 60000 ms on tvGetCode, ticking every 1000 ms, and starts before the
        // request is sent, so it runs even when sending later fails.
        new VerifyCodeTimer(tvGetCode, 1000 * 60, 1000).start();
        presenter.sendCode(phone, AppInfoHelper.getDeviceId(getContext()), "4");
    }

    /**
     * Selected only when both name and phone are non-empty; the text is not trimmed here, so a
     * name of only spaces still counts.
     */
    private void updateNextButton() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            btnNext.setSelected(false);
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            btnNext.setSelected(false);
            return;
        }
        btnNext.setSelected(true);
    }

    /**
     * Does nothing while the button is unselected; name and phone are trimmed before posting, and
     * a checked switch maps to showAuthor 1, unchecked to 0.
     */
    private void submitQuestion() {
        if (btnNext.isSelected()) {
            if (selectedTypeId != 0) {
                MyQuestionEntity myQuestionEntity = new MyQuestionEntity();
                myQuestionEntity.setLeaveTypeId(selectedTypeId);
                myQuestionEntity.setLeaveMessageAuthor(etName.getText().toString().trim());
                myQuestionEntity.setLeaveMessagePhone(etPhone.getText().toString().trim());
                myQuestionEntity.setShowAuthor(sthAnonymity.isChecked() ? 1 : 0);
                EventMessage.post(28, myQuestionEntity);
            } else {
                showError("问题类型获取失败");
            }
        }
    }

    @Override
    public void showLeaveTypes(List<LeaveTypeEntity> leaveTypeEntityList) {
        leaveTypes.clear();
        leaveTypes.addAll(leaveTypeEntityList);
        leaveTypeAdapter.notifyDataSetChanged();
        if (!leaveTypeEntityList.isEmpty()) {
            selectedTypeId = leaveTypes.get(0).getTypeId();
        }
    }

    @Override
    public void showSendCodeError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLeaveTypeError(String msg) {
        showError(msg);
    }

    @Override
    public void showSendCodeSuccess(String code) {
        showToast("短信发送成功");
    }

    /**
     * position indexes leaveTypes directly, which is valid because the adapter displays that same
     * list.
     */
    private void onLeaveTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedTypeId = leaveTypes.get(position).getTypeId();
        leaveTypeAdapter.setSelectedPosition(position);
    }

    /**
     * Shared click handler for the three views that SubmitQuestionFragment_ViewBinding routes
     * here.
     */
    @OnClick({R.id.img_info, R.id.tv_get_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_info:
                // view is the img_info view itself, and View.findViewById checks the view's own id
                // first, so the popup is anchored at the tapped icon.
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .atView(view.findViewById(R.id.img_info))
                        .asCustom(new InfoPopup(getContext(), getString(R.string.info)))
                        .show();
                break;
            case R.id.tv_get_code:
                requestSmsCode();
                break;
            case R.id.btn_next:
                submitQuestion();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root params are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_submit_question, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

        // Three columns; the item decoration below assumes this same count of 3.
        mRecyclerView.setLayoutManager(new GridLayoutManager(CommonUtils.getAppContext(), 3));

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = CommonUtils.dpToPx(5.0F);
                outRect.top = CommonUtils.dpToPx(5.0F);
                outRect.right = CommonUtils.dpToPx(5.0F);
                outRect.bottom = CommonUtils.dpToPx(5.0F);

                // no outer spacing for the first and last column
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
                    outRect.right = 0;
                }
            }
        });

        // The list and adapter must exist before loadLeaveTypes, since showLeaveTypes writes into
        // them.
        leaveTypes = new ArrayList<>();
        leaveTypeAdapter = new LeaveTypeAdapter(leaveTypes);
        mRecyclerView.setAdapter(leaveTypeAdapter);
        leaveTypeAdapter.setOnItemClickListener((adapter, view1, position) ->
                onLeaveTypeSelected(adapter, view1, position));

        // Requested last, once the grid and click listener are ready to take the result.
        presenter.loadLeaveTypes();
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
