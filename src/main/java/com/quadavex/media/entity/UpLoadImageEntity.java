/*
 * Represents one list entry that can upload an image given by URI. startUpLoad starts a thread
 * that resolves the URI to a File, wraps it as a multipart form part named "file" and enqueues the
 * call. The callback writes progress, msg and the inherited loadUrl, and it posts events with this
 * entity so listeners can locate its row by the recorded item position. A non-null thread field or
 * progress at 100 blocks further uploads; onFailure clears only the thread.
 */
package com.quadavex.media.entity;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;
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

public class UpLoadImageEntity extends UploadData implements MultiItemEntity {
    private Uri uri;
    /**
     * Marks an upload as started: set in startUpLoad, cleared only in onFailure, and left non-null
     * after success.
     */
    private Thread thread;
    private int itemPosition;
    private int progress;
    private String msg;

    public UpLoadImageEntity(Uri uri) {
        this.uri = uri;
    }

    public UpLoadImageEntity() {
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
    public int getItemType() {
        // No URI, as after the no-argument constructor, gives type 2; any set URI gives type 1, so
        // the adapter can lay out the two kinds of entry differently.
        return uri == null ? 2 : 1;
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
     * Position is stored before the early returns, so even a call that does nothing else updates
     * it. While the thread exists, the entity does not start a second upload.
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
                        // Multiplying before dividing avoids truncation: 512 of 2048 bytes gives
                        // 51200 / 2048 = 25, whereas dividing first would give 0.
                        progress = (int) (writeSize * 100 / count);
                        // 2: upload progress event
                        EventMessage.post(2, UpLoadImageEntity.this);
                    }

                    @Override
                    public void onSuccess(Call<Data<String>> call, Response<Data<String>> response) {
                        Data<String> data = response.body();
                        // Code 1 is treated as a rejection despite a successful HTTP response; any
                        // other code stores data.data as the upload's URL without posting an
                        // event.
                        if (data.code == 1) {
                            msg = data.msg;
                            // 1001: upload failed event
                            EventMessage.post(1001, UpLoadImageEntity.this);
                        } else loadUrl = data.data;
                    }

                    @Override
                    public void onFailure(Call<Data<String>> call, Throwable t) {
                        t.printStackTrace();
                        // Only the thread is cleared, so a later startUpLoad can send again;
                        // progress and msg keep their last values, and msg is not set from this
                        // failure.
                        thread = null;
                        // 1001: upload failed event
                        EventMessage.post(1001, UpLoadImageEntity.this);
                    }
                };
                File fileFromUri = getFileFromUri(uri, AppApplication.getInstance());
                RequestBody requestBody = RequestBody.create(fileFromUri, MediaType.parse("image/*"));

                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileFromUri.getName(), requestBody)
                        .build();
                // The server receives one form part named "file" carrying the resolved file's name
                // and contents.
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

}
