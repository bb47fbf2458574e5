package com.quadavex.media.entity.district;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * List entry that is either a banner group, when banner is set, or a single item described by
 * data.
 */
public class GdActiveItemEntity implements MultiItemEntity {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_WITH_COVER = 2;
    public static final int TYPE_NO_COVER = 3;

    private String contentId;
    private String id;
    private List<GdActiveItemEntity> banner;
    private GdActiveItemDataEntity data;

    public List<GdActiveItemEntity> getBanner() {
        return banner;
    }

    public String getContentId() {
        return contentId;
    }

    public GdActiveItemDataEntity getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    /**
     * The banner check comes first: any non-null banner, even an empty list, gives TYPE_BANNER.
     * Otherwise data must be non-null. A null or empty cover gives TYPE_NO_COVER, and any other
     * cover gives TYPE_WITH_COVER.
     */
    @Override
    public int getItemType() {
        if (banner != null)
            return TYPE_BANNER;
        if (TextUtils.isEmpty(data.getmCoverImg()))
            return TYPE_NO_COVER;
        return TYPE_WITH_COVER;
    }

    public void setBanner(List<GdActiveItemEntity> banner) {
        this.banner = banner;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setData(GdActiveItemDataEntity data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

}
