/*
 * Runs a submission form where the user enters a title, column and body, attaches up to nine
 * images or one video, and sends it through an ExposurePresenter. initListener asks the presenter
 * for column types, which arrive later in showExposureTypes; showColumnPopup needs that list and
 * stores the chosen id in brokeTypeId. Picked media return through the two launchers registered in
 * initData. A video over 10 MiB goes to the presenter for compression, and its progress and output
 * Uri come back through showMessage. submit builds an AddExposureData and picks a text, video or
 * image upload, and showSubmitSuccess, showWarning or showError closes out the request.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.ui.chief.adapter.ImageAdapter;
import com.quadavex.media.ui.dialog.ExposureTypePopup;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.ExposureContract;
import app.presenter.ExposurePresenter;
import app.widget.BigLogoConfig;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 我要曝光提交信息页
 */
public class AddExposureActivity extends AppMVPActivity<ExposurePresenter> implements ExposureContract.ExposureView {
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvRightTextView;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.tv_column)
    public TextView tvColumn;
    @BindView(R.id.iv_column)
    public ImageView ivColumn;
    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.ll_column)
    public LinearLayout llColumn;
    @BindView(R.id.image_recyclerView)
    public RecyclerView imageRecyclerView;
    @BindView(R.id.sv_layout)
    public NestedScrollView svLayout;
    @BindView(R.id.rl_video_group_view)
    public ConstraintLayout rlVideoGroupView;
    @BindView(R.id.video_player)
    public JzvdStdLockScreen mVideoPlayer;

    //媒体播放器
    private MediaPlayer mediaPlayer;
    private Timer timer;
    private ImageAdapter imageAdapter;
    // 记录选择的视频以及压缩后视频的位置
    private Uri videoUri, imageUri;
    //栏目类型列表
    private List<ExposureTypeEntity> exposureTypes;
    /**
     * Filled alongside exposureTypes by showExposureTypes, so index i holds the column name of
     * list entry i.
     */
    private String[] columnNames;
    /**
     * Stays 0 until a column is picked in the popup; submit sends it as a string.
     */
    private int brokeTypeId; //栏目类型id
    /**
     * Caps imageEntities: ll_add_image refuses clicks at this size, and otherwise lets the picker
     * select only the remainder, e.g. 9 - 4 = 5.
     */
    private final int maxImageCount = 9; //最多上传图片的数量
    //已选择的图片
    private List<ImageEntity> imageEntities;
    /**
     * Built on the first call to showColumnPopup and reused for later calls, keeping its listener.
     */
    private ExposureTypePopup typePopup;
    /**
     * Both launchers are registered in initData and passed to the picker in onClick.
     */
    private ActivityResultLauncher imagePickLauncher; //图片上传结果返回
    private ActivityResultLauncher videoPickLauncher; //视频上传结果返回

    /**
     * The list exists before initListener hands it to ImageAdapter, and addImages appends to it
     * before notifying the adapter.
     */
    public AddExposureActivity() {
        imageEntities = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_exposure;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    /**
     * 根据Uri播放视频
     */
    private void playVideo(Uri uri) {
        //播放的路径
        String path = CommonUtils.getFileFromUri(uri, this.getApplicationContext()).getAbsolutePath();
        // The group and the player are both made visible because deleting a video hides the group.
        rlVideoGroupView.setVisibility(View.VISIBLE);
        mVideoPlayer.setVisibility(View.VISIBLE);
        // Plays the resolved local path in normal screen mode with JZMediaExo as the engine,
        // starting at once.
        mVideoPlayer.setUp(path, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        mVideoPlayer.startVideo();
    }

    /**
     * 图片上传结果返回
     */
    private void onImagePickResult(ActivityResult result) {
        // Only a confirmed pick adds images; a cancelled picker leaves the list unchanged.
        if (result.getResultCode() == RESULT_OK) {
            addImages(Matisse.obtainResult(result.getData()));
            //显示最下面的内容
            svLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted 300 ms later so the scroll runs after the inserted grid items have
                    // had a chance to lay out.
                    svLayout.fullScroll(View.FOCUS_DOWN);
                }
            }, 300);
        }
    }

    /**
     * 视频上传结果返回
     */
    private void onVideoPickResult(ActivityResult result) {
        try {
            if (result.getResultCode() == RESULT_OK) {
                List<Uri> uris = Matisse.obtainResult(result.getData());
                // Only the first Uri is used, matching maxSelectable(1) in the video picker.
                videoUri = uris.get(0);
                // Drops any compressed copy of an earlier video, so submit uses the new original
                // until compression reports its output.
                imageUri = null;
                playVideo(videoUri);
                long videoSize = CommonUtils.getFileFromUri(videoUri, CommonUtils.getAppContext()).length();
                // The limit is 10 * 1024 * 1024 = 10,485,760 bytes: a 12,000,000-byte file is
                // compressed, while a 5,000,000-byte file is uploaded as picked.
                if (videoSize > 10 * 1024 * 1024) {
                    showLoadingMessage("视频压缩中");
                    // Progress and the finished Uri arrive later through showMessage.
                    presenter.compressVideo(videoUri);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示投稿类型
     */
    private void showColumnPopup() {
        // The list is null until showExposureTypes delivers it, and stays null if that call passes
        // null.
        if (exposureTypes == null) {
            showToast("栏目获取失败请重试！");
            return;
        }
        if (typePopup == null) {
            typePopup = new ExposureTypePopup(this.getSafeContext(), exposureTypes);
            typePopup.setOnItemClickListener(new ExposureTypePopup.ExposureTypeSelectListener() {
                @Override
                public void onSelected(ExposureTypeEntity type) {
                    // The id goes to submit, and the name shown here is what submit's empty-column
                    // check reads.
                    brokeTypeId = type.getId();
                    tvColumn.setText(type.getBrokeNewsType());
                }
            });
        }
        // Anchored under the column row at its width, with no dimmed background.
        new XPopup.Builder(this.getSafeContext())
                .hasShadowBg(Boolean.FALSE).popupWidth(llColumn.getWidth())
                .atView(llColumn)
                .asCustom(typePopup)
                .show();
    }

    @Override
    public void showExposureTypes(List<ExposureTypeEntity> newsEntities) {
        //成功获取栏目列表
        exposureTypes = newsEntities;
        // A null list leaves columnNames as it was.
        if (newsEntities != null) {
            columnNames = new String[newsEntities.size()];
            for (int i = 0; i < newsEntities.size(); i++) {
                columnNames[i] = newsEntities.get(i).getBrokeNewsType();
            }
        }
    }

    @Override
    public void showSubmitSuccess(String data) {
        dismissLoading();
        // Submit is re-enabled before the dialog opens; only confirm has a listener, and
        // confirming closes the page.
        tvRightTextView.setClickable(true);
        new XPopup.Builder(this.getSafeContext()).asConfirm("温馨提示", data, "", "确认", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        }, null, true).show();
    }

    private void submit() {
        // Disabled at once to block a second submit. Every validation exit re-enables it, and
        // after a request only showWarning or showSubmitSuccess do.
        tvRightTextView.setClickable(false);
        //获取输入内容
        String title = etTitle.getText().toString().trim();
        String content = etValue.getText().toString().trim();
        String type = tvColumn.getText().toString().trim();
        // Any label other than the public one maps to "1", so the toggle in onClick sets this
        // flag.
        String isPrivacy = tvType.getText().toString().trim().equals("公开发布") ? "0" : "1";//是否匿名发布
        // Checks run title, column, content; the first empty one shows its toast and ends the
        // submit.
        if (TextUtils.isEmpty(title)) {
            this.showToast("请输入标题");
            tvRightTextView.setClickable(true);
            return;
        }
        if (TextUtils.isEmpty(type)) {
            this.showToast("请选择栏目");
            tvRightTextView.setClickable(true);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            this.showToast("请输入内容");
            tvRightTextView.setClickable(true);
            return;
        }
        String brokenNewsTypeId = String.valueOf(brokeTypeId);
        //创建用于网络请求添加的数据表
        AddExposureData addExposureData = new AddExposureData();
        addExposureData.setTitle(title);
        addExposureData.setPublishType(isPrivacy);
        addExposureData.setBrokeTypeId(brokenNewsTypeId);
        addExposureData.setContent(content);
        // The empty pattern makes formatTime use yyyy-MM-dd HH:mm:ss.
        addExposureData.setBrokeDate(formatTime(System.currentTimeMillis(), "")); //投稿时间 当前系统时间
        addExposureData.setBrokeUserName(getUserInfo().getNickName());
        addExposureData.setBrokeUserEmail(getUserInfo().getUserEmail());
        addExposureData.setBrokeUserPhone(getUserInfo().getUserPhone());
        //上传数据
        //如果图集和视频为空，只是文字上传
        showLoading();
        // No media sends text only; a video with no images uploads the video; any images go
        // through uploadImages, which also receives the video Uri, possibly null.
        if (imageEntities.isEmpty() && videoUri == null) {
            this.presenter.submitExposure(addExposureData);
        } else if (imageEntities.isEmpty()) {
            //如果视频不为空
            presenter.uploadVideo(imageUri == null ? videoUri : imageUri, addExposureData);
        } else {
            // In both media branches the compressed imageUri is used over the original videoUri
            // when present.
            presenter.uploadImages(imageEntities, imageUri == null ? videoUri : imageUri, addExposureData);
        }
    }

    private void addImages(List<Uri> uriList) {
        // The old size is kept so only the appended range is reported, e.g. 4 existing plus 3
        // picked gives notifyItemRangeInserted(4, 3).
        int curSize = imageEntities.size();
        for (int i = 0; i < uriList.size(); i++) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setUri(uriList.get(i));
            imageEntities.add(imageEntity);
        }
        imageAdapter.notifyItemRangeInserted(curSize, uriList.size());
    }

    @Override
    public void initListener() {
        // Requests column types first; the reply comes back later in showExposureTypes.
        presenter.loadBrokeNewsTypes();
        //初始化图片适配器
        imageAdapter = new ImageAdapter(imageEntities);
        // Three columns lay the nine-image maximum out as a 3x3 grid.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.addItemDecoration(new NineGridImageDecoration(20));
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item: {
                        //弹出图片预览界面
                        List<Object> imageList = new ArrayList<>();
                        // The viewer list holds only entries with a non-null Uri, and the tapped
                        // position is used unchanged as its start index.
                        for (int i = 0; i < getImageEntities(AddExposureActivity.this).size(); i++) {
                            if (((ImageEntity) getImageEntities(AddExposureActivity.this).get(i)).getUri() != null) {
                                imageList.add(((ImageEntity) getImageEntities(AddExposureActivity.this).get(i)).getUri());
                            }
                        }
                        new XPopup.Builder(AddExposureActivity.this.getSafeContext())
                                .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, imageList, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    }
                                }, new BigLogoConfig())
                                .show();
                        break;
                    }
                    case R.id.image_delete: {
                        //删除这张图片
                        adapter.removeAt(position);
                        break;
                    }
                }
            }
        });
        imageRecyclerView.setAdapter(imageAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        tvTitle.setText("投稿");
        tvRightTextView.setText("提交");
        tvRightTextView.setVisibility(View.VISIBLE);
        //滑动冲突
        etValue.setOnTouchListener((view, event) -> {

            // Down and move stop the scroll view from taking the gesture, so the multi-line editor
            // can scroll its own text inside it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // On release the parent may intercept again, so page scrolling resumes.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false keeps the EditText's own touch handling for cursor, selection and
            // scrolling.
            return false;
        });
        //选择上传图片
        imagePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onImagePickResult(result);
        });
        //选择上传视频
        videoPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onVideoPickResult(result);
        });
    }


    /**
     * 获取已选择的图片列表
     */
    public static List getImageEntities(AddExposureActivity addExposureActivity) {
        // Returns the activity's own list, not a copy; the adapter click listener reads it through
        // here.
        return addExposureActivity.imageEntities;
    }

    /**
     * Assigns the id and returns the value just stored.
     */
    public static int setBrokeTypeId(AddExposureActivity addExposureActivity, int brokeTypeId) {
        return addExposureActivity.brokeTypeId = brokeTypeId;
    }

    @Override
    public void showMessage(Message message) {
        // what == 0 means compression finished, with the output Uri in obj; any other what is
        // progress with the percent in arg1, e.g. 45 shows 45%.
        if (message.what == 0) {
            dismissLoading();
            // From now on submit uploads this compressed file instead of the picked original.
            imageUri = (Uri) message.obj;
        } else {
            showLoadingMessage("视频压缩进度：" + message.arg1 + "%");
        }
    }

    @Override
    public void showError(String msg) {
        // An error ends the page, and the entered form is lost.
        showToast(msg);
        finish();
    }

    @Override
    public void showWarning(String msg) {
        // A warning, unlike an error, keeps the page open and re-enables submit so the user can
        // retry.
        tvRightTextView.setClickable(true);
        dismissLoading();
        onText(msg);
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long time, String strPattern) {
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }

        try {
            // A pattern SimpleDateFormat rejects throws here, is swallowed, and the method returns
            // an empty string.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(strPattern, Locale.CHINA);
            mSimpleDateFormat.applyPattern(strPattern);
            // The long is formatted as epoch milliseconds.
            return mSimpleDateFormat.format(time);
        } catch (Throwable ignored) {

        }

        return "";
    }

    /**
     * The generated view binding wires each of these seven ids to this method.
     */
    @OnClick({R.id.close, R.id.rl_img_delete, R.id.ll_add_image, R.id.ll_add_video, R.id.ll_column, R.id.tv_type, R.id.menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish(); //返回上一页
                break;
            case R.id.rl_img_delete:
                //删除已选择的视频
                videoUri = null;
                if (imageUri != null) {
                    File mFile = new File(imageUri.getPath());
                    mFile.delete(); //删除本地的视频
                    imageUri = null;
                }
                rlVideoGroupView.setVisibility(View.GONE);
                // Stops and releases any Jzvd playback still running.
                Jzvd.releaseAllVideos();
                break;
            case R.id.ll_add_image:
                //上传图片
                if (imageEntities.size() >= maxImageCount) {
                    showToast("最多添加9张照片！");
                    return;
                }
                //打开图片选择，最多选择剩余可添加的数量
                Matisse.from(this).choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(maxImageCount - imageEntities.size())
                        .thumbnailScale(0.8f)
                        .originalEnable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(false, getPackageName() + ".fileprovider", "newsclient"))
                        .imageEngine(new GlideEngine())
                        .forResult(imagePickLauncher, "上传图片\n需要以下权限");
                break;
            case R.id.ll_add_video:
                //打开视频选择，只选一个
                Matisse.from(this).choose(MimeType.ofVideo())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .originalEnable(true)
                        .imageEngine(new GlideEngine())
                        .forResult(videoPickLauncher, "上传视频\n需要以下权限");
                break;
            case R.id.ll_column: {
                showColumnPopup();
                break;
            }
            case R.id.tv_type: {
                // Flips between the two labels; submit reads the label to decide the publish type.
                if (tvType.getText().toString().equals("公开发布")) {
                    tvType.setText("匿名发布");
                } else {
                    tvType.setText("公开发布");
                }
                break;
            }
            case R.id.menu: {
                submit();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is stopped, released and nulled only when non-null.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
