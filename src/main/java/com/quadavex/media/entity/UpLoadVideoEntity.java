package com.quadavex.media.entity;

import android.content.Context;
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
 * Upload item for a video chosen by Uri. Unlike UpLoadRecordEntity, it offers the Uri as its image
 * and remembers its list position.
 */
public class UpLoadVideoEntity extends UploadData {


    private int itemPosition;
    public Uri uri;
    private Thread thread;
    private int progress;
    private String msg;

    public UpLoadVideoEntity(Uri uri) {
        this.uri = uri;

    }

    @Override
    public int getItemType() {
        return 11;
    }


    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public Uri getImage() {
        // The video's Uri doubles as the preview image source.
        return uri;
    }

    @Override
    public int getItemPosition() {
        return itemPosition;
    }


    public File getFileFromUri(Uri uri, Context context) {
        return FileUtils.uriToFile(uri, context);
    }
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * The position is stored before the guards, so a repeated call still updates getItemPosition()
     * even when no new upload starts.
     */
    @Override
    public void startUpLoad(int position) {
        this.itemPosition = position;
        // Returns once progress has reached 100 or while a thread is already stored, so one
        // instance never starts two uploads.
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
                        // Truncated percent, e.g. 3 of 4 units sent gives 75. Every step posts
                        // event 1.
                        UpLoadVideoEntity.this.progress = (int) (100 * progress / total);
                        EventDispatcher.post(1, UpLoadVideoEntity.this);
                    }

                    @Override
                    public void onSuccess(Call<Data<String>> call, Response<Data<String>> response) {
                        Data<String> data = response.body();
                        // Code 1 keeps the message and posts event 1002. Any other code stores
                        // data.data as loadUrl.
                        if (data.code == 1) {
                            msg = data.msg;
                            EventDispatcher.post(1002, UpLoadVideoEntity.this);
                        } else {
                            loadUrl = data.data;
                        }
                    }
                };

                File file = getFileFromUri(uri, AppApplication.getContext());
                x mediaType = x.e.d("video/*");
                e0 upRequestFile = e0.Companion.a(file,mediaType);
                y requestBody = new y.a()
                        .g(y.e)
                        .b("file", file.getName(), upRequestFile)
                        .f();
                ProgressRequestBody body = new ProgressRequestBody<>(requestBody, callback);
                // Sent to uploadVideo, whereas records go to uploadRecord. The call is
                // asynchronous, so run() returns at once.
                RetrofitClient.create(UploadApi.class).uploadVideo(body).enqueue(callback);
            }
        };
        thread.start();
    }
}
