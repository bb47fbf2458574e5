/*
 * Runs a form for applying for, or editing, an official account: it collects a name, certification
 * subject, introduction, operator contact details, a verification code, a type loaded from the
 * server, a logo and up to six attachment images. The presenter loads the types into showList and
 * sends codes. submitApplication checks the fields in order, fills officialEntity and starts an
 * upload chain: logo, then attachments, then the record, with each step continued from a view
 * callback. A non-null officialEntity means edit mode, set by onNewIntent from a record under
 * "data"; it prefills the form and relaxes the code and logo checks. The images list is shared by
 * the picker results, the grid adapter and the upload, and ends with an add item of type 0 while
 * it holds fewer than maxImages images.
 */
package com.quadavex.media.ui.official.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.ui.chief.adapter.ImageAdapter;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.util2.VerifyCodeTimer;
import app.util2.ImageLoader;
import app.oa.contract.OaContracts;
import app.oa.presenter.OfficialFormPresenter;
import app.util2.CommonUtils;
import app.util3.AppInfoHelper;
import app.util3.PriceFormatter;
import app.mvp.MvpView;
import app.network.RxHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.widget.BigLogoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MvpView (createView returns this), so the presenter reports every result through
 * the OaAccountsView methods below.
 */
public class OfficialRequestActivity extends AppMVPActivity<OfficialFormPresenter> implements OaContracts.OaAccountsView {
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvMenu;
    @BindView(R.id.img_logo)
    public ImageView imgLogo;
    /**
     * Logo picked in this session. It is null until onLogoResult sets it; in edit mode a null
     * value keeps the stored cover and skips the logo upload.
     */
    private Uri logoUri;

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_authentication_subject)
    public EditText etAuthenticationSubject;
    @BindView(R.id.et_introduction)
    public EditText etIntroduction;
    @BindView(R.id.et_operator_name)
    public EditText etOperatorName;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.sp_category)
    public AppCompatSpinner spCategory;
    @BindView(R.id.sp_hot_category)
    public AppCompatSpinner spHotCategory;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Registered in initListener, with its result going to onLogoResult; attachmentLauncher works
     * the same way for onImagesResult.
     */
    private ActivityResultLauncher logoLauncher;
    /**
     * Types from showList, in the same order as categoryNames, so a type spinner position indexes
     * straight into this list.
     */
    private List<OAEntity> categories;
    /**
     * Null for a new application until submitApplication builds it, and non-null once onNewIntent
     * loads a record, which puts the form in edit mode.
     */
    private OfficialEntity officialEntity;
    private ArrayList<String> categoryNames;
    private ArrayAdapter<String> categoryAdapter;
    /**
     * Operator phone of the record being edited. The phone watcher compares each 11-character
     * entry with it to decide whether a new code is needed.
     */
    private String initialPhone;

    private ImageAdapter imageAdapter;
    private ActivityResultLauncher attachmentLauncher;
    /**
     * Backing list of the attachment grid: picked or loaded images in order, followed by the add
     * item while there is room.
     */
    private List<ImageEntity> images = new ArrayList<>();
    private int maxImages = 6; // 最大选择数量
    /**
     * Takes the first picked URI as the new logo and shows it; a failure is only logged, so the
     * previous logo stays.
     */
    private void onLogoResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            try {
                this.logoUri = Matisse.obtainResult(result.getData()).get(0);
                ImageLoader.loadUri(imgLogo,logoUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onImagesResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            try {
                // The add item is last, so picks are inserted from its position onward in picked
                // order. Example: two images plus the add item give size 3 and index 2, so picks a
                // and b go to positions 2 and 3 and the add item moves to 4.
                int index = images.size() - 1;
                List<Uri> res = Matisse.obtainResult(result.getData());
                for (Uri uri : res) {
                    images.add(res.indexOf(uri) + index, new ImageEntity(uri));
                }
                // The picker is capped at maxImages - size + 1, so the list can overshoot by one
                // item at most: the add item, which is dropped once six images are present.
                if (images.size() == maxImages + 1) {
                    images.remove(images.size() - 1);
                }
                imageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Needs at least 11 characters after trimming. The button's 60-second countdown, ticking once
     * a second, starts before the request is sent.
     */
    private void requestVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)|| phone.length() < 11) {
            showToast("请输入正确的手机号");
            return;
        }
        new VerifyCodeTimer(tvGetCode, 60 * 1000L, 1000L).start();
        presenter.sendVerifyCode(phone, AppInfoHelper.getDeviceId(getSafeContext()));
    }

    /**
     * Checks the fields top to bottom and stops at the first failure with a message. The
     * attachment check counts the add item, so a size under 2 means no image while the add item is
     * present.
     */
    private void submitApplication() {
        String name = etName.getText().toString().trim();
        if(TextUtils.isEmpty(name)) {
            onText("请输入公众号名称");
            return;
        }
        String authenticationSubject = etAuthenticationSubject.getText().toString().trim();
        if(TextUtils.isEmpty(authenticationSubject)) {
            onText("请输入认证主体");
            return;
        }
        String introduction = etIntroduction.getText().toString().trim();
        if(TextUtils.isEmpty(introduction)) {
            onText("请输入公众号介绍");
            return;
        }
        String operatorName = etOperatorName.getText().toString().trim();
        if(TextUtils.isEmpty(operatorName)) {
            onText("请输入运营者姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)) {
            onText("请输入运营者电话");
            return;
        }
        String email = etEmail.getText().toString().trim();
        if(!PriceFormatter.isValidEmail(email)) {
            onText("请输入正确的运营者邮箱");
            return;
        }
        String code = etCode.getText().toString().trim();
        int hotCategoryIndex = spHotCategory.getSelectedItemPosition();
        // The type spinner position must be a valid index into categories, which stays null until
        // showList has run.
        if (categories == null || hotCategoryIndex < 0 || hotCategoryIndex >= categories.size()) {
            onText("请选择公众号类型");
            return;
        }
        int officialTypeId = categories.get(hotCategoryIndex).getId();
        int categoryIndex = spCategory.getSelectedItemPosition();
        // In edit mode a code is needed only when the phone differs from the stored one, and a
        // logo only when there is neither a new pick nor a stored cover.
        if (officialEntity != null) {
            if (!officialEntity.getOperatorPhone().equals(phone)) {
                if (TextUtils.isEmpty(code)) {
                    onText("请输入验证码");
                    return;
                }
            }
            if (logoUri == null && TextUtils.isEmpty(officialEntity.getCover())) {
                onText("请上传公众号logo");
                return;
            }
            if (images.size() < 2) {
                onText("请上传必要附件");
                return;
            }
            // Keeps the stored type name in step with the newly chosen type.
            officialEntity.setTypeName(categories.get(hotCategoryIndex).getTypeName());
        } else {
            if (TextUtils.isEmpty(code)) {
                onText("请输入验证码");
                return;
            }
            if (logoUri == null) {
                onText("请上传公众号logo");
                return;
            }
            if (images.size() < 2) {
                onText("请上传必要附件");
                return;
            }
            officialEntity = new OfficialEntity();
        }
        officialEntity.setPhoneVerifyCode(code);
        officialEntity.setTypeId(officialTypeId);
        officialEntity.setName(name);
        // Position 0 of spCategory is the person entry and position 1 the company entry, as set in
        // initListener.
        if (categoryIndex == 0) {
            officialEntity.setCertificationCategory("person");
        } else {
            officialEntity.setCertificationCategory("company");
        }
        officialEntity.setCertificationName(authenticationSubject);
        officialEntity.setOfficialIntroduction(introduction);
        officialEntity.setOperatorName(operatorName);
        officialEntity.setOperatorPhone(phone);
        officialEntity.setOperatorEmail(email);
        // The loading indicator stays up through the whole chain and is dismissed by whichever
        // callback ends it.
        showLoading();
        // Only reachable in edit mode with a stored cover. The logo step is skipped and only real
        // images, not the add item, are uploaded.
        if (logoUri == null) {
            List<ImageEntity> entities = new ArrayList<>();
            for (ImageEntity entity : images) {
                if (entity.getItemType() != 0) {
                    entities.add(entity);
                }
            }
            presenter.uploadImages(entities);
        } else {
            // The result arrives in showLogoUploadResult. Type 0 there continues the chain with the
            // attachment upload.
            presenter.uploadLogo(logoUri);
        }
    }

    @Override
    public void showList(List<OAEntity> entities) {
        dismissLoading();
        // Called once the load started in initListener returns. Names are appended in server
        // order, so spinner positions match the indexes of categories.
        this.categories = entities;
        for (OAEntity entity : entities) {
            categoryNames.add(entity.getTypeName());
        }
        categoryAdapter.notifyDataSetChanged();
        // When editing, the record's own type is selected once the names are there.
        if (officialEntity != null && categoryNames.contains(officialEntity.getTypeName())) {
            spHotCategory.setSelection(categoryNames.indexOf(officialEntity.getTypeName()));
        }
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        onText(error);
    }

    @Override
    public void showLogoUploadResult(int type, String msg) {
        if (type == RxHelper.SUCCESS) {
            officialEntity.setCover(msg);
            List<ImageEntity> entities = new ArrayList<>();
            for (ImageEntity entity : images) {
                if (entity.getItemType() != 0) {
                    entities.add(entity);
                }
            }
            presenter.uploadImages(entities);
        } else {
            dismissLoading();
            // A new application's entity is dropped, so the next submit builds it afresh. An
            // edited record (it has an id) stays in edit mode. The same applies in
            // showAttachmentUploadError and showSubmitError.
            if (officialEntity.getId() == null) officialEntity = null;
            onText("上传图片失败");
        }
    }

    @Override
    public void showAttachmentUrls(List<String> titles) {
        StringBuilder builder = new StringBuilder();
        for (String s : titles) {
            if (titles.indexOf(s) == titles.size() - 1) {
                builder.append(s);
            } else {
                builder.append(s).append(",");
            }
        }
        officialEntity.setApplyAttachment(builder.toString());
        presenter.submitOfficial(officialEntity);
    }

    @Override
    public void showAttachmentUploadError(String e) {
        dismissLoading();
        if (officialEntity.getId() == null) officialEntity = null;
        onText("上传附件图片失败");
    }

    @Override
    public void showSendCodeResult(int code, String message) {
        onText(message);
    }

    @Override
    public void showSubmitSuccess(String message) {
        dismissLoading();
        startActivityAndFinish(MyOfficialListActivity.class);
    }

    @Override
    public void showSubmitError(String message) {
        dismissLoading();
        if (officialEntity.getId() == null) officialEntity = null;
        onText(message);
    }

    @Override
    public void initListener() {
        showLoading();
        presenter.loadEnableTypes();

        categoryNames = new ArrayList<>();
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryNames);
        categoryAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        spHotCategory.setAdapter(categoryAdapter);

        String[] categoryArray = {"个人", "公司"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryArray);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item);
        spCategory.setAdapter(adapter);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getSafeContext(), 3));
        // 添加分割线，设置分割宽度和间距
        mRecyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4.0F)));
        // Seeds the grid with the add item so an empty form can open the picker.
        images.add(new ImageEntity());
        imageAdapter = new ImageAdapter(images);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int itemId = view.getId();
                if (itemId == R.id.item) {
                    // Type 0 is the add item, which opens the picker; any other item opens the
                    // full-screen viewer.
                    if(images.get(position).getItemType() == 0){
                        // The add item is counted in size, so the room left is maxImages - size +
                        // 1; for example, two images plus the add item leave 6 - 3 + 1 = 4.
                        int imageCount = maxImages - images.size() + 1;
                        if (imageCount > 0) {
                            // Crops at 15:9, allows taking a photo through the app's file
                            // provider, and returns to onImagesResult.
                            Matisse.from(OfficialRequestActivity.this)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .showSingleMediaType(true)
                                    .maxSelectable(imageCount)
                                    .thumbnailScale(0.85f)
                                    .isCrop(true, 15, 9)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(false, getPackageName() + ".fileprovider", "quadavex"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(attachmentLauncher, "上传图片\n需要以下权限");
                        }
                    } else {
                        // Local picks are shown by URI and loaded attachments by URL, in grid
                        // order, so position still points at the tapped image.
                        List<Object> imageSources = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            if(images.get(i).getUri() == null){
                                imageSources.add(images.get(i).getUrl());
                            } else {
                                imageSources.add(images.get(i).getUri());
                            }
                        }
                        new XPopup.Builder(OfficialRequestActivity.this.getSafeContext())
                                .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageSources,
                                        new OnSrcViewUpdateListener() {
                                            @Override
                                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                            }
                                        }, new BigLogoConfig())
                                .show();
                    }
                } else if (itemId == R.id.image_delete) {
                    // a full list has no add item, so put it back after removing one image
                    if (images.size() == maxImages &&
                            images.get(maxImages-1).getItemType() == 1) {
                        adapter.removeAt(position);
                        imageAdapter.addData(new ImageEntity());
                    }else {
                        adapter.removeAt(position);
                    }
                }
            }
        });
        // Both launchers are registered here, before any click can start the picker.
        logoLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onLogoResult);
        attachmentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onImagesResult);
        // MyAuditDetailActivity starts a new instance with the record under "data", so the
        // starting intent goes through the same edit-mode check as a later one.
        onNewIntent(getIntent());
    }


    @Override
    public void initData() {
        tvTitle.setText("申请公众号");
        tvMenu.setText("入驻记录");
        tvMenu.setVisibility(View.VISIBLE);
    }

    /**
     * The generated view binding routes clicks on these five views here.
     */
    @OnClick({
            R.id.menu,
            R.id.img_logo,
            R.id.tv_get_code,
            R.id.close,
            R.id.btn_next,
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menu) {
            startActivityAndFinish(MyOfficialListActivity.class);
        } else if (id == R.id.img_logo) {
            // Picks a single image for the logo, cropped with the picker's default settings, and
            // returns to onLogoResult.
            Matisse.from(OfficialRequestActivity.this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .showSingleMediaType(true)
                    .maxSelectable(1)
                    .thumbnailScale(0.85f)
                    .isCrop(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(false, getPackageName() + ".fileprovider", "quadavex"))
                    .imageEngine(new GlideEngine())
                    .forResult(logoLauncher, "上传图片\n需要以下权限");
        } else if (id == R.id.tv_get_code) {
            requestVerifyCode();
        } else if (id == R.id.close) {
            finish();
        } else if (id == R.id.btn_next) {
            submitApplication();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            officialEntity = (OfficialEntity) bundle.getSerializable("data");
        }
        if (officialEntity != null){
            initialPhone = officialEntity.getOperatorPhone();
            tvTitle.setText("公众号编辑");
            tvMenu.setVisibility(View.GONE);
            // The code row starts hidden because the stored phone needs no new code.
            llCode.setVisibility(View.GONE);
            etName.setText(officialEntity.getName());
            etAuthenticationSubject.setText(officialEntity.getCertificationName());
            etIntroduction.setText(officialEntity.getOfficialIntroduction());
            etOperatorName.setText(officialEntity.getOperatorName());
            etPhone.setText(officialEntity.getOperatorPhone());
            etEmail.setText(officialEntity.getOperatorEmail());
            // Any value other than "person" selects the company entry.
            if (!officialEntity.getCertificationCategory().equals("person")) {
                spCategory.setSelection(1);
            }
            String typeName = officialEntity.getTypeName();
            // If showList has not filled the names yet, it selects the type when they arrive.
            if (categoryNames.contains(typeName)) {
                spHotCategory.setSelection(categoryNames.indexOf(typeName));
            }
            String coverUrl = officialEntity.getCover();
            // Shows the stored cover; logoUri stays null unless the user picks a new logo.
            ImageLoader.loadCircle(imgLogo, coverUrl);

            etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // Only a full 11-character number toggles the code row; shorter or longer text
                    // leaves its visibility as it was.
                    if (text.length() == 11)
                        if (!text.equals(initialPhone)) {
                            llCode.setVisibility(View.VISIBLE);
                        } else {
                            llCode.setVisibility(View.GONE);
                        }
                }
            });
            // Rebuilds the grid from the stored attachments. Each URL goes in at its own index
            // ahead of the add item, so [u1, u2] becomes [u1, u2, add].
            images.clear();
            images.add(new ImageEntity());
            List<String> attachmentFileList = officialEntity.getAttachmentFileList();
            for (String s : attachmentFileList) {
                images.add(attachmentFileList.indexOf(s), new ImageEntity(s));
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_number_request;
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
