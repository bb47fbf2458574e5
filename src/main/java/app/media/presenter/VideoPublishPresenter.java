/*
 * Runs the steps of publishing a circle post: compressing a picked video while reporting progress,
 * saving its first frame as a cover JPEG, uploading the cover, video or images, and finally
 * submitting the article. The uploads chain through callbacks: uploadCover stores the poster URL
 * and calls uploadVideo, which stores the video URL and calls submitArticle, while uploadImages
 * submits once every image URL has arrived. The same QzArticlesBean is filled in place along the
 * chain. Both Rx pipelines do their file work on the io scheduler and report to the view on the
 * Android main thread.
 */
package app.media.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;

import app.mvp.BasePresenter;
import app.util2.CommonUtils;
import app.network.RxHelper.ApiCallback;
import app.qz.view.QzViewContracts.VideoPublishView;
import app.util3.FileCreator;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.qz.QzArticlesBean;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.model.Model;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 视频发布 Presenter
 * 处理：上传图片、压缩视频、提取封面、提交文章等一系列网络和IO操作
 */
public class VideoPublishPresenter extends BasePresenter<VideoPublishView> {

    /**
     * 提交文章
     */
    public void submitArticle(QzArticlesBean articlesBean) {
        // On success the server's msg text goes to the view; on error only the message is passed
        // and the code is dropped.
        Model.getModel().submitQzArticle(articlesBean, new ApiCallback<Data<Object>>() {
            @Override
            public void onSuccess(Data<Object> result) {
                if (isViewDetached()) return;
                view.showPublishSuccess(result.msg);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.showPublishError(msg);
            }
        });
    }

    /**
     * 上传封面图
     */
    public void uploadCover(File coverFile, Uri videoUri, QzArticlesBean articlesBean) {
        Model.getModel().uploadImage("quanzi", coverFile, new ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> result) {
                // There is no detach check here: the chain moves on to the video upload even after
                // the view is gone, and only later callbacks consult isViewDetached.
                articlesBean.setPosterUrl(result.data);
                uploadVideo(videoUri, articlesBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (isViewDetached()) return;
                // The server's error text is replaced by a fixed message that names the failed
                // step.
                view.showPublishError("上传封面图失败");
            }
        });
    }

    /**
     * 上传多张图片
     */
    public void uploadImages(List<ImageEntity> listImg, QzArticlesBean articlesBean) {
        // Entries without a Uri are dropped before counting, so listUri.size() is the number of
        // uploads expected; if none remain, no upload starts and neither a submit nor an error
        // ever happens.
        List<Uri> listUri = new ArrayList<>();
        for (ImageEntity data : listImg) {
            if (data.getUri() != null) {
                listUri.add(data.getUri());
            }
        }
        List<String> errors = new ArrayList<>();
        // Results are keyed by their original position in a TreeMap, so the joined URL string
        // follows the picked order whatever order the uploads finish in.
        TreeMap<Integer, String> map = new TreeMap<>();
        for (int i = 0; i < listUri.size(); i++) {
            File file = CommonUtils.getFileFromUri(listUri.get(i), CommonUtils.getAppContext());
            int index = i;
            Model.getModel().uploadImage("quanzi", file, new ApiCallback<Data<String>>() {
                @Override
                public void onSuccess(Data<String> result) {
                    map.put(index, result.data);
                    // This branch runs when all uploads have succeeded. For three images that
                    // finish in order 2, 0, 1, the map holds keys 0, 1, 2, and coverPicture
                    // becomes the three URLs joined by commas in that order.
                    if (map.size() == listUri.size()) {
                        String coverPicture = String.join(",", map.values());
                        articlesBean.setCoverPicture(coverPicture);
                        submitArticle(articlesBean);
                    } else if (listUri.size() == errors.size() + map.size()) {
                        if (isViewDetached()) return;
                        view.showPublishError("上传图片失败");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewDetached()) return;
                    // A failure is counted only while the view is attached, because the detach
                    // check returns before errors.add.
                    errors.add(message);
                    // This fires only when this failure is the last outstanding result; the error
                    // is shown by the callback that completes the count.
                    if (listUri.size() == errors.size() + map.size()) {
                        view.showPublishError("上传图片失败");
                    }
                }
            });
        }
    }

    /**
     * 上传视频
     */
    public void uploadVideo(Uri uri, QzArticlesBean articlesBean) {
        Model.getModel().uploadVideo("quanzi", uri, new ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> result) {
                // As in uploadCover, the URL is stored and the article submitted without checking
                // whether the view is still attached.
                articlesBean.setVideoUrl(result.data);
                submitArticle(articlesBean);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewDetached()) return;
                view.showPublishError("上传视频失败");
            }
        });
    }

    /**
     * 压缩视频，通过回调通知进度
     */
    public void compressVideo(Uri uri) {
        // Everything inside the emitter runs on an io thread (see subscribeOn below). Any
        // exception, for instance from parsing a missing metadata value, goes to onError and ends
        // up in showVideoError.
        Observable.create((ObservableOnSubscribe<Message>) emitter -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                File file = CommonUtils.getFileFromUri(uri, CommonUtils.getAppContext());
                retriever.setDataSource(file.getAbsolutePath());
                int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

                long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                String frameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
                long fps = (frameCount == null || duration <= 0) ? 0 : (long) (Long.parseLong(frameCount) * 1000.0 / duration);
                int widthTemp = 960,heightTemp = 540;
                // The output keeps the source orientation at 960x540: a 1920x1080 clip becomes
                // 960x540, a 720x1280 one becomes 540x960, and a square source, where width equals
                // height, takes the portrait size.
                if (width>height){
                    widthTemp = 960;
                    heightTemp = 540;
                }else {
                    widthTemp = 540;
                    heightTemp  =960;
                }
                // The compressed file goes to a fresh temp path from FileCreator, and the
                // completion message later carries that path back as a file Uri.
                final String outputPath = FileCreator.createTempVideoPath();
                VideoProcessor.processor(CommonUtils.getAppContext())
                        .input(file.getAbsolutePath())
                        .outWidth(widthTemp)
                        .outHeight(heightTemp)
                        .bitrate(1000000)
                        .frameRate(25)
                        .output(outputPath)
                        .progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(float percent) {
                                // percent is a fraction from 0 to 1; truncation turns 0.437 into
                                // 43, and only exactly 1.0 reaches 100.
                                int per = (int) (percent * 100.f);
                                Message msg = new Message();
                                // what 0 marks completion, with the output Uri in obj; what 1 is
                                // an intermediate step, with the percent in arg1. The view's
                                // showUploadProgress relies on this coding.
                                if (per == 100) {
                                    Uri uri = Uri.fromFile(new File(outputPath));
                                    msg.what = 0;
                                    msg.obj = uri;
                                    emitter.onNext(msg);
                                } else {
                                    // 更新进度条
                                    msg.what = 1;
                                    msg.arg1 = per;
                                    emitter.onNext(msg);
                                }
                            }
                        }).process();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Message msg) {
                        // Both progress steps and the final Uri arrive here on the main thread, as
                        // arranged by observeOn.
                        if (isViewDetached()) return;
                        view.showUploadProgress(msg);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isViewDetached()) return;
                        view.showVideoError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提取视频封面帧
     */
    public void extractCoverFrame(Uri uri) {
        // Reads the frame at time 0 on an io thread, writes it as a JPEG to the app's external
        // files directory and emits that File. A missing frame or unmounted external storage
        // produces an error instead.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(CommonUtils.getFileFromUri(uri, CommonUtils.getAppContext()).getAbsolutePath());
            Bitmap localBitmap = media.getFrameAtTime(0L);
            // The retriever is released as soon as the frame is in memory, before any file work
            // that might throw.
            media.release();
            if (localBitmap != null) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        Calendar calendar = new GregorianCalendar();
                        // The file name is the current time down to the second, so two covers
                        // taken within the same second get the same name.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        String date = sDateFormat.format(calendar.getTime());
                        String path = CommonUtils.getAppContext().getExternalFilesDir(null).getAbsolutePath();
                        // 创建文件夹
                        File dirs = new File(path);
                        if (!dirs.exists()) dirs.mkdirs();
                        File coverFrame = new File(path, date + ".jpg");
                        FileOutputStream out = new FileOutputStream(coverFrame);
                        localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        emitter.onNext(coverFrame);
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                } else {
                    // The bitmap is recycled only on this path; after a successful write it is
                    // left to garbage collection.
                    localBitmap.recycle();
                    emitter.onError(new Throwable("获取封面图失败"));
                }
            } else {
                emitter.onError(new Throwable("获取视频缩略图失败"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull File file) {
                        if (isViewDetached()) return;
                        // coverFile is the JPEG just written, which matches the File parameter
                        // that uploadCover takes.
                        view.showCoverReady(file);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isViewDetached()) return;
                        // The error text is either one of the fixed messages above or the message
                        // of any exception thrown while reading the frame or writing the file.
                        view.showCoverError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
