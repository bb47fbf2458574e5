/*
 * Lets a user report an article. Report types load into a single-choice list, and a picked picture
 * is uploaded at once. The submit button then sends the article id, the type id, the trimmed
 * description and the picture address to the presenter. The presenter answers through the
 * ReportView callbacks, which close the loading indicator, and a successful report ends the
 * screen. The checked position lives in the adapter and the uploaded address in reportPicture, and
 * submit reads both.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ReportItemEntity;
import com.quadavex.media.ui.adapter.ReportAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import app.mvp.MvpView;
import app.presenter.ReportPresenter;
import app.presenter.contract.NewsMiscContract;
import app.util2.ImageLoader;

import java.util.List;

/**
 * 举报: reports the article whose id comes under "id" (the share menu of CommentSharePresenter
 * opens it for a signed-in user). One report type must be picked from the list; a description and
 * one picture, uploaded as soon as it is picked, are optional.
 */
public class ReportActivity extends AppMVPActivity<ReportPresenter> implements NewsMiscContract.ReportView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvSubmit;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_report_picture)
    public ImageView ivPicture;

    /**
     * Starts empty and is filled by showReports; its checked position is -1 until a row is tapped.
     */
    private ReportAdapter adapter;
    /**
     * Read from the "id" extra; without that extra the report is sent for id 0.
     */
    private int articleId;
    /** Address of the uploaded picture; empty while none is attached. */
    private String reportPicture = "";
    /**
     * Registered in initListener, because the AndroidX result API requires registration before the
     * activity is started, so it cannot be created inside onClick.
     */
    private ActivityResultLauncher<Intent> picturePickLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        adapter = new ReportAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Single choice: the tapped row becomes the checked one.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            adapter.setCheckedPosition(position);
            // A full refresh redraws every row, so the row that was checked before loses its mark.
            adapter.notifyDataSetChanged();
        });
        picturePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                // The picker allows one image, so only the first address is uploaded.
                List<Uri> uris = Matisse.obtainResult(result.getData());
                if (!uris.isEmpty()) {
                    // The indicator stays up until showImageUploaded dismisses it.
                    showLoading();
                    presenter.uploadReportImage(uris.get(0));
                }
            }
        });
        presenter.loadReportTypes();
    }

    @Override
    public void initData() {
        articleId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(R.string.report_title);
        tvSubmit.setText(R.string.exposure_submit);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.close, R.id.iv_report_picture, R.id.menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.iv_report_picture:
                Matisse.from(this).choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .imageEngine(new GlideEngine())
                        .forResult(picturePickLauncher, "上传图片\n需要以下权限");
                break;
            case R.id.menu:
                submit();
                break;
        }
    }

    private void submit() {
        // With the second row tapped this is 1 and that row's type id is sent. With no tap, or
        // after showReports reset it, it is -1 and nothing is sent.
        int checked = adapter.getCheckedPosition();
        if (checked < 0) {
            showWarning("请选择举报类型");
            return;
        }
        showLoading();
        // The picture argument is the empty string when no upload has finished.
        presenter.submitReport(articleId, adapter.getItem(checked).getReportTypeId(),
                etContent.getText().toString().trim(), reportPicture);
    }

    @Override
    public void showReports(List<ReportItemEntity> data) {
        // Clears any earlier choice, so a reloaded list never keeps a position that pointed into
        // the old data.
        adapter.setCheckedPosition(-1);
        adapter.setList(data);
    }

    @Override
    public void showReportError(String message) {
        dismissLoading();
        onText(message);
    }

    @Override
    public void showReportSuccess(String message) {
        dismissLoading();
        onText(message);
        finish();
    }

    @Override
    public void showWarning(String message) {
        onText(message);
    }

    @Override
    public void showInfo(String message) {
        onText(message);
    }

    @Override
    public void showImageUploaded(String url) {
        dismissLoading();
        // A later pick replaces this address, so only the last uploaded picture is sent.
        reportPicture = url;
        ImageLoader.load(ivPicture, url);
    }
}
