/*
 * Represents one image, given by URI, that uploads itself. startUpLoad starts a thread that turns
 * the URI into a File, wraps it as a multipart form part and enqueues the call with a callback.
 * The callback writes progress, msg and the inherited loadUrl, and it posts events carrying this
 * entity so listeners can find its row through the recorded item position. A non-null thread field
 * or a progress of 100 stops repeat uploads, and onFailure clears both.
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpLoadImage2Entity extends UploadData {
    private Uri uri;
    /**
     * Acts as the started marker: startUpLoad sets it, only onFailure clears it, and it stays
     * non-null after a success.
     */
    private Thread thread;
    private int itemPosition;
    private int progress;
    private String msg;

    public UpLoadImage2Entity(Uri uri) {
        this.uri = uri;
    }

    public UpLoadImage2Entity() {
    }

    public File getFileFromUri(Uri uri, Context context) {
        return CommonUtils.getFileFromUri(uri, context);
    }

    @Override
    public Uri getImage() {
        return uri;
    }

    @Override
    public int getItemPosition() {
        return itemPosition;
    }

    @Override
    public String getLoadUrl() {
        return loadUrl;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    /**
     * Position is recorded before the early returns, so every call updates it. Once the thread
     * exists, later calls do nothing more until a request failure clears it for a retry.
     */
    @Override
    public void startUpLoad(int itemPosition) {
        this.itemPosition = itemPosition;
        if (progress == 100) return;
        if (thread != null) return;
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                UploadCallback<Data<String>> callback = new UploadCallback<Data<String>>() {
                    @Override
                    public void onLoading(long count, long writeSize) {
                        // Multiplying before dividing keeps the percentage from truncating to 0:
                        // with 512 of 2048 bytes written, 51200 / 2048 = 25, whereas 512 / 2048 *
                        // 100 would be 0.
                        progress = (int) (writeSize * 100 / count);
                        // 2: upload progress event
                        EventMessage.post(2, UpLoadImage2Entity.this);
                    }

                    @Override
                    public void onSuccess(Call<Data<String>> call, Response<Data<String>> response) {
                        Data<String> data = response.body();
                        // A code of 1 counts as a rejection even though the HTTP call succeeded;
                        // any other code stores data.data as the upload's URL, and that path posts
                        // no event.
                        if (data.code == 1) {
                            msg = data.msg;
                            // 1001: upload failed event
                            EventMessage.post(1001, UpLoadImage2Entity.this);
                        } else loadUrl = data.data;
                    }

                    @Override
                    public void onFailure(Call<Data<String>> call, Throwable t) {
                        t.printStackTrace();
                        msg = t.getMessage();
                        // Clearing progress and thread together lets the next startUpLoad pass
                        // both guards and send the file again from the start.
                        progress = 0;
                        thread = null;
                        // 1001: upload failed event
                        EventMessage.post(1001, UpLoadImage2Entity.this);
                    }
                };
                // The file is resolved inside the new thread, off the caller's thread; the thread
                // ends once enqueue hands the call off, and the callbacks run later.
                File fileFromUri = getFileFromUri(uri, AppApplication.getInstance());
                RequestBody requestBody = RequestBody.create(fileFromUri, MediaType.parse("image/*"));

                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileFromUri.getName(), requestBody)
                        .build();
                UploadRequest<MultipartBody> request = new UploadRequest<>(multipartBody, callback);
                Call<Data<String>> call = RetrofitClient.createService(ApiService.class).uploadImageAsync(request);
                call.enqueue(callback);

            }

        };
        thread.start();


    }

    @Override
    public String getMsg() {
        return msg;
    }


    @Override
    public int getItemType() {
        // Always layout type 10, whether or not a URI is set.
        return 10;
    }
}
