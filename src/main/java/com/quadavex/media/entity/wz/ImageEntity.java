/*
 * Holds one media item for a message, either a local Uri or a url string, flagged as video or not.
 * Its list layout is derived from those fields.
 */
package com.quadavex.media.entity.wz;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <p>
 * 留言中图片实体
 * </p>
 */
public class ImageEntity implements MultiItemEntity {
    private Uri uri;
    private String url;
    private boolean isVideo;

    @Override
    public int getItemType() {
        // Returns 0 when neither a Uri nor a non-empty url is set, as after the no-argument
        // constructor. Otherwise it returns 2 for video and 1 for an image.
        return uri == null && TextUtils.isEmpty(url) ? 0 : isVideo ? 2 : 1;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public ImageEntity(){}

    public ImageEntity(String path) {
        this.url = path;
    }

    public ImageEntity(Uri path) {
        this.uri = path;
    }

    public ImageEntity(String path, boolean isVideo) {
        this.url = path;
        this.isVideo = isVideo;
    }
}
