/*
 * Lets a user write a post of text plus either up to nine pictures or one video, choose a topic,
 * and send it through the presenter. initData reads the content type from the Intent (2 means
 * video, anything else pictures), sets up either the video area or a three-column image grid, and
 * registers result launchers for the image picker, video picker and topic picker. A picked video
 * is previewed, its cover frame is extracted and, when over 10 MB, it is compressed; the presenter
 * reports back through showCoverReady and showUploadProgress. submitArticle checks topic, text and
 * media, then starts an upload whose outcome arrives in showPublishSuccess or showPublishError.
 * The compressed video and cover files are deleted when the video is removed and in onDestroy.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.qz.QzArticlesBean;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.ui.chief.adapter.ImageAdapter;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.qz.view.QzViewContracts;
import app.media.presenter.VideoPublishPresenter;
import app.util3.ClickThrottle;
import app.widget.BigLogoConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布作品页面。
 */
public class PublishActivity extends AppMVPActivity<VideoPublishPresenter> implements QzViewContracts.VideoPublishView {
    private static final String TAG = "PublishActivity";
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvSubmit;
    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.tv_length)
    public TextView tvLength;
    @BindView(R.id.tv_goto_next)
    public TextView tvGotoNext;

    // 图片列表
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ll_video)
    public LinearLayout llVideo;
    @BindView(R.id.rl_video_group_view)
    public ConstraintLayout rlVideoGroupView;
    @BindView(R.id.video_player)
    public JzvdStdLockScreen mVideoPlayer;
    @BindView(R.id.img_add)
    public ImageView imgAdd;
    /**
     * Original video picked by the user; submitArticle uploads compressedVideoUri instead whenever
     * compression has finished.
     */
    private Uri videoUri;    //视频路径
    /**
     * Set by showUploadProgress when compression completes; the file is deleted when the video is
     * removed or the screen is destroyed.
     */
    private Uri compressedVideoUri;
    /**
     * Cover frame delivered by showCoverReady; a video post cannot be submitted until it is set.
     */
    private File coverFile;  //封面图
    /**
     * Limit enforced by the text watcher and shown as the denominator of the length counter.
     */
    private int maxTextLength = 1000;
    private int maxImageCount = 9;
    /**
     * Holds the picked images followed by one placeholder entity that acts as the add tile, so
     * size minus one is the image count; once nine images are held the placeholder is dropped.
     * Only created for picture posts.
     */
    private List<ImageEntity> imageList;     //图片最多9个
    private ImageAdapter imageAdapter;

    private ActivityResultLauncher imagePickerLauncher;
    private ActivityResultLauncher topicPickerLauncher;
    private ActivityResultLauncher videoPickerLauncher;
    /**
     * Read from the "type" extra with default 1; only the value 2 switches to video mode.
     */
    private int contentType; //1图文 2视频
    private long typeId;
    /**
     * Zero means no topic chosen yet; set from the topic picker result.
     */
    private int topicId;
    private long startTime;
    private long elapsedTime;

    @Override
    public void onDestroy() {
        // Any exception from the deletes is swallowed so super.onDestroy still runs.
        try {
            if (null != compressedVideoUri) {
                File file = new File(compressedVideoUri.getPath());
                file.delete();
                compressedVideoUri = null;
            }
            if (coverFile != null) {
                coverFile.delete();
            }
        } catch (Exception e) {
            // ignore..
        }
        super.onDestroy();
    }

    @OnClick({R.id.menu, R.id.img_add, R.id.close, R.id.rl_img_delete, R.id.tv_goto_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // 提交圈子区域
            case R.id.menu:
                submitArticle();
                break;

            // 选择视频
            case R.id.img_add:
                // Limited to a single video; the picked result is handled by videoPickerLauncher.
                Matisse.from(this)
                        .choose(MimeType.ofVideo())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .thumbnailScale(0.8f)
                        .originalEnable(true)
                        .imageEngine(new GlideEngine())
                        .forResult(videoPickerLauncher, "上传视频\n需要以下权限");
                break;

            // 移除已选择的视频
            case R.id.rl_img_delete:
                // Clearing videoUri and coverFile makes submitArticle reject the post until a new
                // video is picked; releaseAllVideos stops the preview player.
                videoUri = null;
                if (compressedVideoUri != null) {
                    File file = new File(compressedVideoUri.getPath());
                    file.delete();
                    compressedVideoUri = null;
                }
                if (coverFile != null) {
                    coverFile.delete();
                    coverFile = null;
                }
                rlVideoGroupView.setVisibility(View.GONE);
                imgAdd.setVisibility(View.VISIBLE);
                Jzvd.releaseAllVideos();
                break;

            // 关闭窗口区域
            case R.id.close:
                finish();
                break;
            case R.id.tv_goto_next:
                // The chosen topic comes back through topicPickerLauncher, which sets topicId and
                // the label text.
                Intent intent = new Intent(this, SelectTopicActivity.class);
                intent.putExtra("typeId", typeId);
                topicPickerLauncher.launch(intent);
                break;
            default:break;
        }
    }

    private void submitArticle() {
        // Returns without doing anything when ClickThrottle reports the press as too soon after
        // the previous one.
        if(ClickThrottle.isTooSoon()){
            return;
        }
        // 校验话题
        if (0 == topicId) {
            showError("请选择话题");
            return;
        }

        // 校验内容
        String content = etValue.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showError("请输入内容");
            return;
        }

        QzArticlesBean bean = new QzArticlesBean();
        bean.setTypeId(typeId);
        bean.setQzTopicId(String.valueOf(topicId));
        bean.setTitle(content);

        // The cover is extracted asynchronously, so pressing submit before showCoverReady has run
        // fails with the cover error.
        if (contentType == 2) {
            if (null == videoUri) {
                showError("请选择视频");
                return;
            }
            if (null == coverFile) {
                showError("封面图获取失败");
                return;
            }
            showLoading();
            // 上传视频和图片，压缩的优先于原始的
            presenter.uploadCover(
                    coverFile,
                    null == compressedVideoUri ? videoUri : compressedVideoUri,
                    bean
            );
        } else {
            // A size of one means only the placeholder is present; one picked picture gives size 2
            // and passes.
            if (imageList.size() <= 1) {
                showError("请选择图片");
                return;
            }
            showLoading();
            // 上传图片
            presenter.uploadImages(imageList, bean);
        }
    }

    @Override
    public void initListener() {
        tvTitle.setText("发布");
        tvSubmit.setText("提交");
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        contentType = getIntent().getIntExtra("type", 1);
        typeId = getIntent().getLongExtra("typeId", 0);
        etValue.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;  //当前文字
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the post-change text so afterTextChanged can compare its length with the
                // limit.
                temp = charSequence;
                System.out.println("s=" + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter reads, for example, "12/1000".
                tvLength.setText(editable.length() + "/" + maxTextLength);
                selectionStart = etValue.getSelectionStart();
                selectionEnd = etValue.getSelectionEnd();
                // Over the limit, the character before the cursor (plus any selected range) is
                // removed and the cursor is put back; these edits fire this watcher again, so
                // removal repeats until the text fits maxTextLength.
                if (temp.length() > maxTextLength) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etValue.setText(editable);
                    etValue.setSelection(tempSelection);
                }
            }

        });

        if (contentType == 2) {
            llVideo.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.VISIBLE);
        } else {
            // Picture mode: three columns with a 4 dp gap, matching the nine-image limit.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getSafeContext(), 3));
            mRecyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4.0f)));

            imageList = new ArrayList<>();
            // Starts with one empty entity as the add tile; the click handler opens the picker for
            // item type 0.
            imageList.add(new ImageEntity());
            imageAdapter = new ImageAdapter(imageList);
            mRecyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    switch (view.getId()) {
                        case R.id.item:
                            ImageEntity entity = imageList.get(position);
                            if (entity.getItemType() == 0) {
                                // Remaining slots, counting the placeholder: three images plus
                                // placeholder gives size 4, so 9 - 4 + 1 = 6.
                                int canAdd = maxImageCount - imageList.size() + 1;
                                if (canAdd > 0) {
                                    // Camera capture is offered only for picture posts; picks are
                                    // delivered to imagePickerLauncher.
                                    Matisse.from(PublishActivity.this)
                                            .choose(contentType == 1 ? MimeType.ofImage() : MimeType.ofVideo())
                                            .countable(true)
                                            .showSingleMediaType(true)
                                            .maxSelectable(canAdd)
                                            .thumbnailScale(0.8f)
                                            .originalEnable(true)
                                            .capture(contentType == 1)
                                            .captureStrategy(new CaptureStrategy(
                                                    false,
                                                    getPackageName() + ".fileprovider",
                                                    "quadavex"))
                                            .imageEngine(new GlideEngine())
                                            .forResult(imagePickerLauncher, "上传图片,视频\n需要以下权限");
                                }
                            } else {
                                // Builds the viewer source list from each entity's Uri, falling
                                // back to its url when no Uri is set, and opens the viewer at the
                                // tapped position.
                                List<Object> itemList = new ArrayList<>();
                                for (int i = 0; i < imageList.size(); i++) {
                                    if (imageList.get(i).getUri() == null) {
                                        itemList.add(imageList.get(i).getUrl());
                                    } else {
                                        itemList.add(imageList.get(i).getUri());
                                    }
                                }
                                ImageView imageView = view.findViewById(R.id.iv_image);
                                new XPopup.Builder(PublishActivity.this.getSafeContext()).asImageViewer(
                                                imageView, position, itemList, new OnSrcViewUpdateListener() {
                                            @Override
                                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                            }
                                        }, new BigLogoConfig())
                                        .show();
                            }
                            break;
                        case R.id.image_delete:
                            // When nine images fill the list the placeholder has been dropped, so
                            // removing one appends a new placeholder to bring the add tile back:
                            // nine pictures become eight plus the add tile.
                            if (imageList.size() == maxImageCount) {
                                ImageEntity lastItem = imageList.get(maxImageCount - 1);
                                if (lastItem.getItemType() == 1) {
                                    adapter.removeAt(position);
                                    ImageEntity add = new ImageEntity();
                                    adapter.addData(add);
                                } else {
                                    adapter.removeAt(position);
                                }
                            } else {
                                adapter.removeAt(position);
                            }
                            break;
                        default:break;
                    }
                }
            });
        }

        // 注册图片选择活动结果回调
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        if (result.getResultCode() == RESULT_OK) {
                            List<Uri> uris = Matisse.obtainResult(result.getData());
                            // Index of the placeholder; new images are inserted before it in pick
                            // order. With two images (size 3) and two picks, they go to indexes 2
                            // and 3 and the placeholder moves to 4.
                            int temp = imageList.size() - 1;
                            for (Uri uri : uris) {
                                imageList.add(uris.indexOf(uri) + temp, new ImageEntity(uri));
                            }

                            // Reaching nine images makes size 10, so the trailing placeholder is
                            // removed; maxSelectable(canAdd) keeps the count from going past nine.
                            if (imageList.size() == maxImageCount + 1) {
                                imageList.remove(imageList.size() - 1);
                            }
                            imageAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any failure while handling the result is rethrown unchecked rather than
                        // recovered.
                        throw new RuntimeException(e);
                    }
                }
        );

        // 注册视频选择活动结果回调
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        if (result.getResultCode() == RESULT_OK) {
                            // Swaps the add button for the preview group; the delete handler
                            // reverses this.
                            imgAdd.setVisibility(View.GONE);
                            rlVideoGroupView.setVisibility(View.VISIBLE);

                            List<Uri> list = Matisse.obtainResult(result.getData());
                            // Only one video can be selected, so the first entry is the whole
                            // result.
                            videoUri = list.get(0);
                            showVideoPreview(videoUri);

                            // 在视频上显示预览图，并保存视频封面为文件
                            presenter.extractCoverFrame(videoUri);

                            // 压缩视频区域
                            File file = CommonUtils.getFileFromUri(videoUri, CommonUtils.getAppContext());
                            // Threshold is 1024 * 1024 * 10 = 10,485,760 bytes; smaller videos are
                            // uploaded as picked, larger ones report progress through
                            // showUploadProgress.
                            if (file.length() > 1024 * 1024 * 10) {
                                showLoadingMessage("视频压缩中");
                                presenter.compressVideo(videoUri);
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
        );

        // 注册话题选择活动结果回调
        topicPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                // topicId read here must be non-zero for submitArticle to accept
                                // the post.
                                String topicName = data.getExtras().getString("topicName");
                                topicId = data.getExtras().getInt("topicId");

                                // 更新UI或保存数据
                                tvGotoNext.setText(topicName);
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops preview playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void showVideoPreview(Uri videoUri) {
        // Resolves the Uri to a local file and plays that path with the ExoPlayer-backed engine.
        String path = CommonUtils.getFileFromUri(videoUri, getApplicationContext()).getAbsolutePath();
        mVideoPlayer.setUp(path, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        mVideoPlayer.startVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showVideoError(String error) {
        // Only ends the loading state; compressedVideoUri stays null, so the original video is
        // what gets uploaded.
        dismissLoading();
    }

    @Override
    public void showUploadProgress(Message msg) {
        // what 0 means compression finished with the result Uri in obj; other values carry the
        // percent in arg1, shown as for example "…45%".
        if (msg.what == 0) {
            // 压缩完成后的处理逻辑
            dismissLoading();

            compressedVideoUri = (Uri) msg.obj;
        } else {
            // 压缩过程中 msg.arg1 表示压缩百分比进度
            showLoadingMessage("视频压缩进度：" + msg.arg1 + "%");
        }
    }

    @Override
    public void showCoverReady(File file) {
        String message = "getFirstFrameSuccess: " + file.getAbsolutePath();
        // Setting the cover allows video submission; it is also shown as the player's poster
        // image.
        coverFile = file;
        // 显示视频第一帧的图片
        Glide.with(mVideoPlayer.posterImageView.getContext())
                .load(coverFile)
                .into(mVideoPlayer.posterImageView);
    }

    @Override
    public void showCoverError(String error) {
        showError(error);
    }

    @Override
    public void showPublishSuccess(String s) {
        dismissLoading();
        // Shows the success text through the error-message display, then closes the screen.
        showError(s);
        finish();
    }

    @Override
    public void showPublishError(String s) {
        dismissLoading();
        showError(s);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, so the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
