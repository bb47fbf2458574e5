/*
 * Abstract list item for an upload: subclasses report progress, message, preview and row position,
 * and start the upload. They write the shared public loadUrl once the server returns an address.
 */
package com.quadavex.media.entity;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class UploadData implements MultiItemEntity {

    //后台返回的视频地址
    public String loadUrl;

    public String getLoadUrl() {
        return loadUrl;
    }

    /**
     * 获取上传进度百分比
     */
    public abstract int getProgress();

    public abstract Uri getImage();

    /**
     * item所在的位置
     *
     * @return
     */
    public abstract int getItemPosition();

    @Override
    public abstract int getItemType();

    public abstract CharSequence getMsg();

    public abstract void startUpLoad(int pos);

}
