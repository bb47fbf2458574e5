/*
 * Uploads one file, addressed by a content Uri, to the uploadVideo endpoint as a multipart form,
 * and shows its state to an upload list through UploadData. startUpLoad(int) records the row
 * position, then builds the request on a new thread and enqueues it. The callback writes progress,
 * msg or loadUrl and posts this instance through EventMessage: code 1 for progress and 1002 for
 * errors. getImage hands back the source Uri itself.
 */
package com.quadavex.media.entity;

import android.content.Context;
import android.net.Uri;

import com.quadavex.media.base.AppApplication;

import app.event.EventMessage;
import app.network.RetrofitClient;
import app.util2.CommonUtils;
import app.network.api.ApiService;
import com.lib.net.upload.UploadCallback;
import com.lib.net.upload.UploadRequest;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpLoadVideoEntity extends UploadData {


    /**
     * Row index from the latest startUpLoad call; listeners that receive this instance read it
     * through getItemPosition.
     */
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
        // The source Uri doubles as the preview image.
        return uri;
    }

    @Override
    public int getItemPosition() {
        return itemPosition;
    }


    public File getFileFromUri(Uri uri, Context context) {
        return CommonUtils.getFileFromUri(uri, context);
    }
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void startUpLoad(int position) {
        // Stored before the early-return checks, so even a call that starts nothing still updates
        // the position.
        this.itemPosition = position;
        // Returns once progress has reached 100 or while a thread is already stored, so one
        // instance never runs two uploads at once; a failed upload clears the thread for a retry.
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
                UploadCallback<Data<String>> callback = new UploadCallback<Data<String>>() {
                    @Override
                    public void onFailure(Call<Data<String>> call, Throwable t) {
                        t.printStackTrace();
                        thread = null;
                        msg = t.getMessage();
                        EventMessage.post(1002, UpLoadVideoEntity.this);
                    }

                    @Override
                    public void onLoading(long total, long progress) {
                        // Computed in long: total 8,000 and progress 2,000 give 200,000 / 8,000 =
                        // 25. A total of 0 throws ArithmeticException.
                        UpLoadVideoEntity.this.progress = (int) (100 * progress / total);
                        EventMessage.post(1, UpLoadVideoEntity.this);
                    }

                    @Override
                    public void onSuccess(Call<Data<String>> call, Response<Data<String>> response) {
                        Data<String> data = response.body();
                        // Code 1 is treated as a server-side error and posts 1002; any other code
                        // saves data.data as loadUrl without posting an event.
                        if (data.code == 1) {
                            msg = data.msg;
                            EventMessage.post(1002, UpLoadVideoEntity.this);
                        } else {
                            loadUrl = data.data;
                        }
                    }
                };

                // Goes through the instance method, which delegates to CommonUtils with the
                // application context.
                File file = getFileFromUri(uri, AppApplication.getContext());
                MediaType mediaType = MediaType.parse("video/*");
                RequestBody upRequestFile = RequestBody.create(file,mediaType);
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), upRequestFile)
                        .build();
                UploadRequest<MultipartBody> body = new UploadRequest<>(requestBody, callback);
                // Sent to uploadVideo, whereas records go to uploadAudio. The call is
                // asynchronous, so run() returns at once.
                RetrofitClient.createService(ApiService.class).uploadVideo(body).enqueue(callback);
            }
        };
        thread.start();
    }
}
