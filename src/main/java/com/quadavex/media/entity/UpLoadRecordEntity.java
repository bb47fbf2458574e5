/*
 * Uploads one file, addressed by a content Uri, to the uploadAudio endpoint as a multipart form,
 * and shows its state to an upload list through UploadData. The no-argument startUpLoad builds the
 * request on a new thread and enqueues it with a callback. That callback writes progress, msg or
 * the inherited loadUrl, and posts this instance through EventMessage: code 3 for progress and
 * 1003 for errors. The thread and progress fields together stop repeated starts, and setThread and
 * setProgress let outside code reset them.
 */
package com.quadavex.media.entity;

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

public class UpLoadRecordEntity extends UploadData {


    /**
     * Resolved to a File only inside the upload thread, so a setUri call before startUpLoad
     * changes what gets sent.
     */
    private Uri uri;
    private Thread thread;
    /**
     * Whole percent written by onLoading on the callback thread; once it equals 100, startUpLoad
     * returns without doing anything.
     */
    private int progress;
    /**
     * Holds either the Throwable message from onFailure or the server's msg when the response code
     * is 1.
     */
    private String msg;


    public UpLoadRecordEntity(Uri uri) {
        this.uri = uri;
    }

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
        // Returns 11, the same type value that UpLoadVideoEntity returns.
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

    /**
     * Passing null clears the busy flag, so a later startUpLoad can begin a new upload as long as
     * progress is below 100.
     */
    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Runs one upload at a time per instance. It returns early once progress is 100 or while a
     * thread is stored. The thread field is set here, cleared when the upload fails, and otherwise
     * changes only through setThread.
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
                UploadCallback<Data<String>> callback = new UploadCallback<Data<String>>() {
                    @Override
                    public void onFailure(Call<Data<String>> call, Throwable t) {
                        t.printStackTrace();
                        thread = null;
                        msg = t.getMessage();
                        EventMessage.post(1003, UpLoadRecordEntity.this);
                    }

                    @Override
                    public void onLoading(long total, long progress) {
                        // The product is formed in long before dividing, so large byte counts
                        // don't overflow: total 2,000,000 and progress 500,000 give 50,000,000 /
                        // 2,000,000 = 25. A total of 0 throws ArithmeticException.
                        UpLoadRecordEntity.this.progress = (int) (100 * progress / total);
                        EventMessage.post(3, UpLoadRecordEntity.this);
                    }

                    @Override
                    public void onSuccess(Call<Data<String>> call, Response<Data<String>> response) {
                        Data<String> data = response.body();
                        // A code of 1 counts as an error: the server message is kept and event
                        // 1003 is posted. Any other code stores data.data as loadUrl and posts
                        // nothing.
                        if (data.code == 1) {
                            msg = data.msg;
                            EventMessage.post(1003, UpLoadRecordEntity.this);
                        } else {
                            loadUrl = data.data;
                        }
                    }
                };

                File file = CommonUtils.getFileFromUri(uri, AppApplication.getContext());
                RequestBody upRequestFile = RequestBody.create(file, MediaType.parse("video/*"));
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), upRequestFile)
                        .build();
                // The same callback object is handed both to UploadRequest and to enqueue.
                UploadRequest<MultipartBody> body = new UploadRequest<>(requestBody, callback);
                // enqueue is asynchronous, so run() ends before the upload finishes. The callbacks
                // above report the outcome, and the thread field stays set afterwards unless the
                // upload fails.
                RetrofitClient.createService(ApiService.class).uploadAudio(body).enqueue(callback);
            }
        };
        thread.start();
    }
}
