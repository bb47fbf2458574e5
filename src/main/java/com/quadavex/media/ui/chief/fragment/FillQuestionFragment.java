/*
 * Collects a question's title, detail text, up to five images and one optional video, and posts
 * them as a MyQuestionEntity when the next button is pressed. Images live in imageEntities and
 * show in a three-column grid. A trailing entry created without a URI sits at the end of the list
 * until five images are held. Matisse pickers return through two activity-result launchers
 * registered in onViewCreated, which feed addImages and the video thumbnail. Text watchers and
 * image deletion call updateNextButtonState, and the button's selected flag it sets is what
 * submitQuestion checks before posting.
 */
package com.quadavex.media.ui.chief.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.entity.wz.MyQuestionEntity;
import com.quadavex.media.ui.activity.PlayVideoActivity;
import com.quadavex.media.ui.chief.adapter.ImageAdapter;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.quadavex.media.widget.PLEditText;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.event.EventMessage;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.widget.BigLogoConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class FillQuestionFragment extends AppFragment {

    /**
     * URI of the chosen video, or null when none is set. Null makes the add-video view open the
     * picker; otherwise tapping it plays this video.
     */
    private Uri videoUri;

    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.img_add_video)
    public ImageView imgAddVideo;
    @BindView(R.id.img_delete_video)
    public ImageView imgDeleteVideo;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.ed_detail)
    public PLEditText etDetail;
    private ImageAdapter imageAdapter;
    private int imageRequestCode = 101;
    private int videoRequestCode = 104;

    private ActivityResultLauncher videoPickerLauncher;
    private ActivityResultLauncher imagePickerLauncher;
    /**
     * Picked images in order, followed by the trailing entry while fewer than five images are
     * held. The adapter is built on this same list, so every change here needs an adapter notify.
     */
    private List<ImageEntity> imageEntities = new ArrayList<>();

    public static FillQuestionFragment newInstance() {
        Bundle args = new Bundle();
        FillQuestionFragment fragment = new FillQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Upper bound on picked images. Once it is reached, addImages drops the trailing entry, so the
     * grid never shows more than five cells.
     */
    private int maxImageCount = 5;

    /**
     * The button's selected state doubles as the submit flag. It is set only when both title and
     * detail are non-empty, and the check runs on the untrimmed text.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            btnNext.setSelected(false);
            return;
        }
        if (TextUtils.isEmpty(etDetail.getText().toString())) {
            btnNext.setSelected(false);
            return;
        }
        btnNext.setSelected(true);
    }

    /**
     * maxSelectable comes from the grid click handler as 6 minus the list size, so a pick can
     * never push the count past five images. Captured photos go through the file provider named by
     * the package name plus .fileprovider.
     */
    private void pickImages(int maxSelectable) {
        // 打开图片选择器，结果由 imagePickerLauncher 回调
        Matisse.from(this).choose(MimeType.ofImage()).countable(true).showSingleMediaType(true).maxSelectable(maxSelectable).thumbnailScale(0.8F).originalEnable(true).capture(true)
                .captureStrategy(new CaptureStrategy(false,
                        CommonUtils.getAppContext().getPackageName() + ".fileprovider",
                        "appmedia"))
                .imageEngine(new GlideEngine())
                .forResult(imagePickerLauncher,
                        "上传图片\n需要以下权限");
    }

    /**
     * Any exception while reading the result is caught and ignored, leaving the list as it was. A
     * cancelled pick also changes nothing.
     */
    private void onImagePickerResult(ActivityResult result) {
        try {
            // 这里拿到 onActivityResult() 回调结果
            if (result.getResultCode() == Activity.RESULT_OK) {
                addImages(Matisse.obtainResult(result.getData()));
            }
        } catch (Exception e) {

        }
    }

    private void pickVideo() {
        // 打开视频选择器，结果由 videoPickerLauncher 回调
        Matisse.from(this).choose(MimeType.ofVideo()).countable(true).showSingleMediaType(true).maxSelectable(1).thumbnailScale(0.85F).originalEnable(true)
                .imageEngine(new GlideEngine())
                .forResult(videoPickerLauncher,
                        "上传视频\n需要以下权限");
    }

    /**
     * Only the first returned URI is kept, since the picker allows one. After storing it, the
     * delete icon is shown and a frame of the video replaces the add icon.
     */
    private void onVideoPickerResult(ActivityResult result) {
        try {
            // 这里拿到 onActivityResult() 回调结果
            if (result.getResultCode() == Activity.RESULT_OK) {
                List<Uri> list = Matisse.obtainResult(result.getData());
                videoUri = list.get(0);
                imageAdapter.setList(imageEntities);

                imgDeleteVideo.setVisibility(View.VISIBLE);
                loadVideoThumbnail(videoUri);
            }
        } catch (Exception e) {
        }
    }

    private void addImages(List<Uri> imageLis) {
        // The insert position is the index of the trailing entry, so new images land before it and
        // it stays last.
        int size = imageEntities.size() - 1;
        for (int i = 0; i < imageLis.size(); i++) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setUri(imageLis.get(i));
            imageEntities.add(size + i, imageEntity);
        }
        // Six entries here means five images plus the trailing entry. For example, two images plus
        // the trailing entry (size 3) plus three picked gives 6, so the trailing entry is removed
        // and exactly five images remain.
        if (imageEntities.size() == maxImageCount + 1) {
            imageEntities.remove(imageEntities.size() - 1);
        }
        imageAdapter.notifyDataSetChanged();

    }

    /**
     * Handles the three bound views. The next button calls submitQuestion with page 2, which does
     * nothing unless the button is selected.
     */
    @OnClick({
            R.id.btn_next, R.id.img_add_video, R.id.img_delete_video,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                submitQuestion(2);
                break;
            case R.id.img_add_video:
                if (videoUri == null) {
                    pickVideo();
                } else {
                    // With a video already chosen, tapping the add view plays it instead of
                    // picking again. The URI travels as the intent data.
                    Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                    intent.setData(videoUri);
                    startActivity(intent);
                }
                break;
            case R.id.img_delete_video:
                // Clearing videoUri returns the add view to picking mode and drops the video from
                // the next submit.
                imgDeleteVideo.setVisibility(View.GONE);
                videoUri = null;
                imgAddVideo.setImageResource(R.mipmap.add_gray);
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
        return inflater.inflate(R.layout.fragment_fill_question, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three columns with 4 dp gaps between cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4.0F)));

        // Seeds the list with the trailing entry, so the grid starts with just that one cell.
        ImageEntity imageEntity = new ImageEntity();
        imageEntities.add(imageEntity);
        imageAdapter = new ImageAdapter(imageEntities);
        mRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.image_delete:
                        // Five entries whose last has item type 1 means the grid is full and has
                        // no trailing entry. After removing one image, a fresh trailing entry is
                        // appended so adding becomes possible again. Otherwise the trailing entry
                        // is already there and removal alone suffices.
                        if (imageEntities.size() == maxImageCount && imageEntities.get(maxImageCount - 1).getItemType() == 1) {
                            adapter.removeAt(position);
                            ImageEntity imageEntity = new ImageEntity();
                            imageEntities.add(imageEntity);
                            adapter.notifyItemInserted(imageEntities.size() - 1);
                        } else {
                            adapter.removeAt(position);
                        }
                        refreshNextButton(FillQuestionFragment.this);
                        break;
                    case R.id.item:
                        // Item type 0 opens the picker; any other type opens a viewer over all
                        // entries that have a URI. The trailing entry is always last, so an
                        // image's position matches its index in the filtered list handed to the
                        // viewer.
                        if (imageEntities.get(position).getItemType() == 0) {
                            // Example: three images plus the trailing entry gives size 4, so up to
                            // 2 more may be picked.
                            int size = 6 - imageEntities.size();
                            startImagePicker(FillQuestionFragment.this, size);
                        } else {
                            List<Object> imageList = new ArrayList<>();
                            for (int i = 0; i < imageEntities.size(); i++) {
                                if (imageEntities.get(i).getUri() != null) {
                                    imageList.add(imageEntities.get(i).getUri());
                                }
                            }

                            OnSrcViewUpdateListener imageViewerListener = new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position1) {

                                }
                            };

                            new XPopup.Builder(getContext())
                                    .asImageViewer(view.findViewById(R.id.iv_image), position, imageList, imageViewerListener, new BigLogoConfig())
                                    .show();
                        }

                        break;
                }
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshNextButton(FillQuestionFragment.this);
            }
        });

        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshNextButton(FillQuestionFragment.this);
            }
        });

        // Both launchers are created here, before the fragment starts, as
        // registerForActivityResult requires. pickImages and pickVideo rely on them already being
        // set.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onImagePickerResult(result));

        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onVideoPickerResult(result));
    }

    /**
     * These static helpers let the anonymous listeners reach private members through an explicit
     * fragment reference.
     */
    public static void startImagePicker(FillQuestionFragment fillQuestionFragment, int size) {
        fillQuestionFragment.pickImages(size);
    }

    public static void refreshNextButton(FillQuestionFragment fillQuestionFragment) {
        fillQuestionFragment.updateNextButtonState();

    }

    public static List getImageEntities(FillQuestionFragment fillQuestionFragment) {
        return fillQuestionFragment.imageEntities;
    }

    public static int getMaxImageCount(FillQuestionFragment fillQuestionFragment) {
        return fillQuestionFragment.maxImageCount;
    }

    /**
     * Does nothing unless the next button is selected. Title and detail are trimmed before being
     * stored.
     */
    public void submitQuestion(int nextPage) {
        if (btnNext != null && btnNext.isSelected()) {
            MyQuestionEntity gallavikEntity = new MyQuestionEntity();
            gallavikEntity.setNextPage(nextPage);
            gallavikEntity.setTitle(etTitle.getText().toString().trim());
            gallavikEntity.setLeaveMessageContent(etDetail.getText().toString().trim());
            // A single entry is the trailing entry alone, so no image list is set. Otherwise URIs
            // are collected and the URI-less trailing entry is skipped.
            if (imageEntities.size() > 1) {
                List<Uri> imageList = new ArrayList<>();
                for (int i = 0; i < imageEntities.size(); i++) {
                    if (imageEntities.get(i).getUri() != null) {
                        imageList.add(imageEntities.get(i).getUri());
                    }
                }
                gallavikEntity.setImageFileList(imageList);
            }
            if (videoUri != null) {
                gallavikEntity.setVideoFile(videoUri);
            }
            // Posts the entity with event code 27 through EventMessage.
            EventMessage.post(27, gallavikEntity);
        }
    }

    /**
     * Loads through the application context, so the request is tied to the app rather than to this
     * fragment's lifecycle. The result is center-cropped into the add-video view.
     */
    public void loadVideoThumbnail(Uri uri) {
        // 加载视频封面到 imgAddVideo
        BaseRequestOptions options = RequestOptions.frameOf(1L);
        options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation returns the bitmap unchanged. It only adds a fixed disk-cache key
        // built from the package name and RotateTransform.
        options.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((CommonUtils.getAppContext().getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });

        ((RequestBuilder) Glide
                .with(CommonUtils.getAppContext())
                .load(uri)
                .apply(options)
                .centerCrop())
                .into(imgAddVideo);
    }

}
