package com.quadavex.media.entity;

import android.net.Uri;

import com.quadavex.media.base.AppApplication;

import core.kit.common.event.EventDispatcher;
import app.network.RetrofitClient;
import core.kit.common.util.FileUtils;
import core.kit.upload.api.UploadApi;
import core.kit.upload.progress.ProgressCallback;
import core.kit.upload.progress.ProgressRequestBody;

import java.io.File;

import m.e0;
import m.x;
import m.y;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Upload item for a record file chosen by Uri. Uploads run through startUpLoad() with no argument.
 * The inherited startUpLoad(int) does nothing here.
 */
public class UpLoadRecordEntity extends UploadData {


    private Uri uri;
    private Thread thread;
    private int progress;
    private String msg;


    public UpLoadRecordEntity(Uri uri) {
        this.uri = uri;
    }

    /**
     * Always 0 for this type, unlike UpLoadVideoEntity, which returns the position it was started
     * with.
     */
    @Override
    public int getItemPosition() {
        return 0;
    }


    @Override
    public String getLoadUrl() {
        return loadUrl;
    }

    @Override
    public void startUpLoad(int pos) {

    }

    /**
     * Always null, so no preview image is offered for a record upload.
     */
    @Override
    public Uri getImage() {
        return null;
    }

    @Override
    public CharSequence getMsg() {
        return msg;
    }

    @Override
    public int getProgress() {
        return progress;
    }


    @Override
    public int getItemType() {
        // Same item type 11 as UpLoadVideoEntity.
        return 11;
    }


    public Thread getThread() {
        return thread;
    }

    public Uri getUri() {
        return uri;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Runs at most one upload per instance. It returns early once progress is 100 or while a
     * thread is stored. The thread field is set here and otherwise changes only through setThread.
     */
    public void startUpLoad() {
        if (progress == 100) {
            return;
        }
        if (thread != null) {
            return;
        }
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                ProgressCallback<Data<String>> callback = new ProgressCallback<Data<String>>() {
                    @Override
                    public void onFailure(Call<Data<String>> call, Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onLoading(long total, long progress) {
                        // Whole percent, truncated. For example, 512 of 2048 bytes gives 100 * 512
                        // / 2048 = 25. Multiplying before dividing matters: 512 / 2048 alone is 0
                        // in integer arithmetic.
                        UpLoadRecordEntity.this.progress = (int) (100 * progress / total);
                        // Every progress step posts event 3 with this item so listeners can read
                        // getProgress().
                        EventDispatcher.post(3, UpLoadRecordEntity.this);
                    }

                    @Override
                    public void onSuccess(Call<Data<String>> call, Response<Data<String>> response) {
                        Data<String> data = response.body();
                        // Code 1 keeps the server message for getMsg() and posts event 1003. Any
                        // other code stores data.data in loadUrl.
                        if (data.code == 1) {
                            msg = data.msg;
                            EventDispatcher.post(1003, UpLoadRecordEntity.this);
                        } else {
                            loadUrl = data.data;
                        }
                    }
                };

                // The Uri is resolved to a file first, because the multipart part is built from
                // the file and named "file" with the file's own name.
                File file = FileUtils.uriToFile(uri, AppApplication.getContext());
                e0 upRequestFile = e0.create(file, x.j("video/*"));
                y requestBody = new y.a()
                        .g(y.e)
                        .b("file", file.getName(), upRequestFile)
                        .f();
                ProgressRequestBody body = new ProgressRequestBody<>(requestBody, callback);
                // enqueue is asynchronous, so run() ends before the upload finishes. The callbacks
                // above report the outcome, and the thread field stays set afterwards.
                RetrofitClient.create(UploadApi.class).uploadRecord(body).enqueue(callback);
            }
        };
        thread.start();
    }
}
