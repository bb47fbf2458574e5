/*
 * Splits Retrofit's single onResponse into separate success and failure paths for uploads, and
 * adds onLoading for the progress that UploadRequest reports while the body is written.
 */
package com.lib.net.upload;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback of an upload that also hears the body's progress (through UploadRequest).
 * A 2xx reply goes to onSuccess, anything else to onFailure with an HttpException.
 */
public abstract class UploadCallback<T> implements Callback<T> {

    /**
     * total is the body's length in bytes, written how many of them have been sent so far.
     */
    public abstract void onLoading(long total, long written);

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onFailure(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            // Wrapping the reply in HttpException lets one onFailure handle both HTTP error
            // replies and the network failures that Retrofit reports to onFailure directly.
            onFailure(call, new HttpException(response));
        }
    }
}
