/*
 * Prepares and sends an exposure report. Optional video compression reports progress messages to
 * the view. Image uploads run in parallel and are joined in order into a comma-separated string on
 * the AddExposureData. If a video Uri is given, the video upload follows, and the filled data is
 * submitted last. The chain runs uploadImages, then uploadVideo when a Uri is present, then
 * submitExposure. Each step starts the next from its success callback, and any failure ends the
 * chain with a warning on the view. loadBrokeNewsTypes is separate and supplies the type list for
 * the form.
 */
package app.presenter;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;

import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.model.Model;
import com.hw.videoprocessor.VideoProcessor;

import app.mvp.BasePresenter;
import app.presenter.contract.ExposureContract;
import app.network.RxHelper;
import app.util2.CommonUtils;
import app.util3.FileCreator;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ExposurePresenter extends BasePresenter<ExposureContract.ExposureView> {
    /**
     * Reads the source video's metadata and transcodes it to a 540 by 960 frame at 1 Mbps and 25
     * fps, writing to a fresh temp path. Progress is emitted as Message objects. The work runs on
     * the io scheduler and results are observed on the Android main thread, so view calls happen
     * on the UI thread.
     */
    public void compressVideo(Uri uri) {
        // what 0: finished, obj holds the output Uri; what 1: progress percent in arg1
        Observable.<Message>create(emitter -> {
                    try {
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        // A missing width, height, bitrate or duration makes parseInt or valueOf
                        // throw NumberFormatException. The catch below turns that into onError,
                        // which shows a warning on the view.
                        File file = CommonUtils.getFileFromUri(uri, CommonUtils.getAppContext());
                        // The Uri is first turned into a File because MediaMetadataRetriever and
                        // the processor input are both given a plain absolute path.
                        mmr.setDataSource(file.getAbsolutePath());
                        int srcWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        int srcHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        int srcBitrate = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                        String frameCount = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
                        long count = frameCount == null ? 0 : Long.valueOf(frameCount);
                        long duration = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        // A null frame count becomes 0, so count never throws; a missing duration
                        // still throws and ends in onError.
                        long frameRate = (long) (count * 1000.0 / duration);

                        //压缩尺寸
                        int minEdge = 540;
                        int maxEdge = 960;
                        // The orientation of the frame is kept. For 1920 by 1080 the first branch
                        // gives outWidth 960 and outHeight 540. For 1080 by 1920 the second branch
                        // gives 540 by 960. A square source such as 720 by 720 takes the second
                        // branch and becomes 540 by 960.
                        if (srcWidth > srcHeight) {
                            minEdge = 540;
                            maxEdge = 960;
                        } else if (srcWidth <= srcHeight) {
                            minEdge = 960;
                            maxEdge = 540;
                        }


                        // dstPath is captured by the progress listener so the finished Message can
                        // carry a Uri to this output file.
                        String dstPath = FileCreator.createTempVideoPath();
                        // The output size, bitrate and frame rate are fixed values; only the width
                        // and height swap with orientation.
                        VideoProcessor.Processor videoDeal = VideoProcessor.processor(CommonUtils.getAppContext())
                                .input(file.getAbsolutePath())//原文件路径
                                .outWidth(maxEdge)//压缩后文件的长
                                .outHeight(minEdge)//压缩后文件的宽
                                .bitrate(1000000)//压缩后文件码率，1Mbps = 1000000bps
                                .frameRate(25)//压缩后文件的帧率
                                .output(dstPath);//压缩后文件的路径
                        videoDeal.progressListener(progress -> {
                                    // progress is scaled and truncated, so 0.5 gives 50 and 0.999
                                    // gives 99; only a value that reaches 100 after truncation
                                    // counts as finished.
                                    int pro = (int) (progress * 100);
                                    Message result = new Message();
                                    // At 100 the Message carries what 0 and the output Uri. Any
                                    // lower value sends what 1 with the percent in arg1, so the
                                    // view may receive many progress messages before the finished
                                    // one.
                                    if (pro == 100) {
                                        Uri uri1 = Uri.fromFile(new File(dstPath));
                                        result.what = 0;
                                        result.obj = uri1;
                                        emitter.onNext(result);
                                    } else {
                                        result.what = 1;
                                        result.arg1 = pro;
                                        emitter.onNext(result);
                                    }
                                }
                        ).process();
                    } catch (Exception e) {
                        // Any exception from metadata parsing, file lookup or processing ends the
                        // stream here, and onError below shows its message as a warning.
                        emitter.onError(e);
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Message message) {
                        // Progress and completion messages are dropped, not queued, once the view
                        // is detached.
                        if (isViewDetached()) {
                            return;
                        }
                        view.showMessage(message);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showWarning(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the exposure type list the report form needs; failures go to showError rather than
     * showWarning.
     */
    public void loadBrokeNewsTypes() {
        Model.getModel().getBrokeNewsTypeList(new RxHelper.ApiCallback<Data<List<ExposureTypeEntity>>>() {
            @Override
            public void onSuccess(Data<List<ExposureTypeEntity>> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showExposureTypes(entity.data);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }

    /**
     * This is the last step of the upload chain; the success text shown is the server's msg field.
     */
    public void submitExposure(AddExposureData data) {
        Model.getModel().addExposure(data, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> entity) {
                if (isViewDetached()) {
                    return;
                }
                view.showSubmitSuccess(entity.msg);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(msg);
            }
        });
    }

    /**
     * Starts one uploadImage request per entry at once. Each returned string is stored under its
     * list index, and the next step begins only after every image has succeeded. With an empty
     * list the loop never runs, so nothing is uploaded, nothing is submitted and no warning is
     * shown.
     */
    public void uploadImages(List<ImageEntity> list, Uri uri, AddExposureData data) {
        List<String> errors = new ArrayList<>();
        // A TreeMap keyed by the original index keeps the joined result in list order whatever
        // order the responses arrive in. For example, if image 2 answers first, then 0, then 1,
        // the map ends as {0:a, 1:b, 2:c} and the result is "a,b,c".
        TreeMap<Integer, String> map = new TreeMap<>();

        for (int i = 0; i < list.size(); i++) {
            int index = i;
            Model.getModel().uploadImage(list.get(i).getUri(), new RxHelper.ApiCallback<Data<String>>() {
                @Override
                public void onSuccess(Data<String> entity) {
                    map.put(index, entity.data);

                    // The map reaches list size only when every image has succeeded, and exactly
                    // one callback sees that size, so the next step starts once.
                    if (map.size() == list.size()) {
                        data.setBrokeImage(String.join(",", map.values()));
                        // A null uri means no video, so the data is submitted directly; otherwise
                        // the video upload runs first and submits on its own success.
                        if (uri == null) {
                            submitExposure(data);
                        } else {
                            uploadVideo(uri, data);
                        }
                    } else if (list.size() == errors.size() + map.size()) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showWarning("上传图片失败");
                    }
                }

                @Override
                public void onError(int code,String msg) {
                    if (isViewDetached()) {
                        return;
                    }
                    // The same total check as above, for the case where the last callback to
                    // arrive is a failure; either way the warning appears once.
                    errors.add(msg);
                    //全部完成，但是其中有出现错误
                    if (list.size() == errors.size() + map.size()) {
                        view.showWarning("上传图片失败");
                    }
                }
            });
        }
    }

    public void uploadVideo(Uri uri, AddExposureData data) {
        // The success callback does no detached check of its own; submitExposure checks before it
        // reports to the view.
        Model.getModel().uploadVideo(uri, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> entity) {
                // The returned video reference is stored on the same data object that already
                // holds the joined image string, and then the whole report is submitted.
                data.setBrokeVideo(entity.data);
                submitExposure(data);
            }

            @Override
            public void onError(int code,String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showWarning("上传视频失败");
            }
        });
    }
}
