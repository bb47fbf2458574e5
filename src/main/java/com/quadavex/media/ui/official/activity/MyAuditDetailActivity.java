/*
 * Shows one submitted account-application record, loaded by the id passed in the intent extras.
 * initListener shows the loading indicator and asks the presenter for the record, which answers
 * through showDetail or showError. showDetail depends on imageAdapter, which initData creates,
 * being in place before the answer arrives. showDetail keeps the entity, fills the text fields and
 * round cover, and adds the attachment URLs to the list that both the grid adapter and the image
 * viewer read. Tapping a grid cell opens a full-screen viewer over every attachment, and the menu
 * button opens the request form with the kept entity.
 */
package com.quadavex.media.ui.official.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.ui.chief.adapter.ImageAdapter;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.oa.contract.OaContracts;
import app.oa.presenter.OaAuditDetailPresenter;
import app.widget.BigLogoConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class MyAuditDetailActivity extends AppMVPActivity<OaAuditDetailPresenter>
        implements OaContracts.OfficialDetailView {

    @BindView(R.id.title)
    public TextView  tvTitle;
    @BindView(R.id.menu)
    public TextView  tvMenu;
    @BindView(R.id.tv_status)
    public TextView  tvStatus;
    @BindView(R.id.tv_name)
    public TextView  tvName;
    @BindView(R.id.tv_authentication_subject)
    public TextView  tvAuthenticationSubject;
    @BindView(R.id.tv_category)
    public TextView  tvCategory;
    @BindView(R.id.tv_introduction)
    public TextView tvIntroduction;
    @BindView(R.id.tv_hot_category)
    public TextView tvHotCategory; //公众号分类
    @BindView(R.id.tv_operator_name)
    public TextView tvOperatorName;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_opinion)
    public TextView tvOpinion;
    @BindView(R.id.img_logo)
    public ImageView imgLogo;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;


    /**
     * Stays null until showDetail runs, so the menu branch of onClick does nothing before the
     * record has loaded.
     */
    private OfficialEntity officialEntity;
    private ImageAdapter imageAdapter;
    /**
     * The same list instance is handed to imageAdapter, so adding to it and calling
     * notifyDataSetChanged redraws the grid; the viewer also reads its URLs from here, keeping
     * viewer positions equal to grid positions.
     */
    private List<ImageEntity> imageEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_audit_detail;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showDetail(OfficialEntity entity) {
        officialEntity = entity;
        dismissLoading();
        // Status 0 shows the audit opinion and leaves the menu as the layout set it. Status 1
        // shows both the opinion and the menu. Status 2 hides the opinion but shows the menu. Any
        // other value changes neither view.
        switch (entity.getEnableStatus()) {
            case 0:
                tvOpinion.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvOpinion.setVisibility(View.VISIBLE);
                tvMenu.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvOpinion.setVisibility(View.GONE);
                tvMenu.setVisibility(View.VISIBLE);
                break;
        }
        // The menu label is set on every call; whether the user can see it was decided by the
        // status switch above.
        tvMenu.setText("编辑");
        tvOpinion.setText(entity.getAuditOpinion());
        tvStatus.setText(entity.getEnableStatusStr());
        tvName.setText(entity.getName());
        tvAuthenticationSubject.setText(entity.getCertificationName());
        // Only the exact value "person" selects the first label; every other category value gets
        // the second.
        tvCategory.setText(entity.getCertificationCategory().equals("person") ? "个人" : "公司");
        tvIntroduction.setText(entity.getOfficialIntroduction());
        tvHotCategory.setText(entity.getTypeName());
        tvOperatorName.setText(entity.getOperatorName());
        tvPhone.setText(entity.getOperatorPhone());
        tvEmail.setText(entity.getOperatorEmail());

        String src = entity.getCover();
        ImageLoader.loadCircle(imgLogo,src);

        // Each attachment URL is wrapped and inserted at the index where indexOf finds it;
        // starting from an empty list, [a, b] puts a at 0 and b at 1, keeping the server's order.
        List<String> temp = this.officialEntity.getAttachmentFileList();
        for (String s : temp) {
            ImageEntity imageEntity = new ImageEntity(s);
            imageEntities.add(temp.indexOf(s),imageEntity);
        }

        // A full refresh is used because any number of rows may have been added at once.
        imageAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String msg) {
        // Hides the spinner started in initListener before showing the message, so a failed load
        // does not leave it running.
        dismissLoading();
        onText(msg);
    }

    @Override
    public void initListener() {
        try {
            // Bundle.getLong gives 0 when the key is absent; if the intent has no extras at all,
            // the exception is caught and neither the spinner nor the request starts.
            Long id = getIntent().getExtras().getLong("id");

            showLoading();
            presenter.loadAuditDetail(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        tvTitle.setText("公众号详情");

        // The grid has three columns, and the 4 dp gap is turned into pixels for the decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getSafeContext(), 3));
        mRecyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4.0F)));
        imageAdapter = new ImageAdapter(imageEntities);
        // The delete control on each cell is hidden, making the grid read-only on this screen.
        imageAdapter.setShowDelete(false);

        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only clicks on the child view with id item open the viewer; other child clicks
                // are ignored.
                if (view.getId() == R.id.item) {
                    List<Object> objects = new ArrayList<>();

                    // URLs are collected in list order, so the tapped position indexes the same
                    // image inside the viewer.
                    for (int i = 0; i < MyAuditDetailActivity.this.imageEntities.size(); i++) {
                        objects.add(MyAuditDetailActivity.this.imageEntities.get(i).getUrl());
                    }

                    // The tapped cell's image view is the source view for the opening transition.
                    // The update listener is empty, so the source view stays the tapped cell while
                    // the user pages through the images.
                    new XPopup.Builder(getSafeContext())
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position,
                                    objects, new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                        }
                                    }, new BigLogoConfig()).show();
                }
            }
        });
        mRecyclerView.setAdapter(imageAdapter);
    }


    /**
     * Close ends the screen. Menu passes the loaded entity to the request form as a Serializable
     * under the key data.
     */
    @OnClick({R.id.close, R.id.menu})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.menu) {
            if(officialEntity!=null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", officialEntity);
                openActivity(OfficialRequestActivity.class, bundle);
            }
        }
    }
}
