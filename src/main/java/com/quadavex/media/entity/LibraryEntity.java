/*
 * Represents one entry in a service library for a multi-type list adapter. An entry holds a
 * service's name, icon, link, QR code, platform names and type ids, plus a uId and parent name
 * that can be set when an entry is built locally. getItemType() picks the adapter view type from
 * the icon alone: 1 when an icon is present and 0 otherwise. Neither of the two constructors sets
 * id, so entries built with them report 0 until setId() runs.
 */
package com.quadavex.media.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 服务号匹配
 */
public class LibraryEntity implements MultiItemEntity {


    /**
     * delFlag : 0
     * id : 48
     * lastUpdateTimeStr : 2021-03-02 11:22:26
     * serveType : 1
     * serviceIcon : 图标地址
     * serviceLink : 服务链接
     * serviceName : 服务号一
     * servicePlatform : IOS
     * servicePlatformAndroid : Android
     * serviceQrcode : 二维码地址
     * serviceRemarks : 描述
     * serviceTypeId : 1
     * sort : 排序
     */
    private String uId;//唯一标识
    /**
     * Only the five-argument constructor or setpName() sets this field. Entries built with the
     * three-argument constructor leave both this and uId null.
     */
    private String pName;//父类名称
    /**
     * Held as a String, so the class comment's 0 arrives as "0" and must be compared as text.
     */
    private String delFlag;
    private int id;
    private String lastUpdateTimeStr;
    /**
     * A primitive int, so an entry built with the three-argument constructor reports serveType 0.
     */
    private int serveType;
    private String serviceIcon;
    private String serviceLink;
    private String serviceName;
    private String servicePlatform;
    private String servicePlatformAndroid;
    private String serviceQrcode;
    private String serviceRemarks;
    /**
     * Kept as a String even though the sample value is 1, so compare it with "1".
     */
    private String serviceTypeId;
    private String sort;

    /**
     * Builds an entry with a name, icon, serveType and the two grouping fields. serviceLink stays
     * null, so this entry has no link until setServiceLink() runs. A null or empty icon here makes
     * getItemType() return 0.
     */
    public LibraryEntity(String serviceName, String serviceIcon, int serveType, String uId, String pName) {
        this.serviceName = serviceName;
        this.serviceIcon = serviceIcon;
        this.serveType = serveType;
        this.uId = uId;
        this.pName = pName;
    }

    /**
     * Builds an entry with only a name, icon and link. serveType stays 0, and uId and pName stay
     * null.
     */
    public LibraryEntity(String serviceName, String serviceIcon, String serviceLink) {
        this.serviceName = serviceName;
        this.serviceIcon = serviceIcon;
        this.serviceLink = serviceLink;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastUpdateTimeStr() {
        return lastUpdateTimeStr;
    }

    public void setLastUpdateTimeStr(String lastUpdateTimeStr) {
        this.lastUpdateTimeStr = lastUpdateTimeStr;
    }

    public int getServeType() {
        return serveType;
    }

    public void setServeType(int serveType) {
        this.serveType = serveType;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getServiceLink() {
        return serviceLink;
    }

    public void setServiceLink(String serviceLink) {
        this.serviceLink = serviceLink;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePlatform() {
        return servicePlatform;
    }

    public void setServicePlatform(String servicePlatform) {
        this.servicePlatform = servicePlatform;
    }

    public String getServicePlatformAndroid() {
        return servicePlatformAndroid;
    }

    public void setServicePlatformAndroid(String servicePlatformAndroid) {
        this.servicePlatformAndroid = servicePlatformAndroid;
    }

    public String getServiceQrcode() {
        return serviceQrcode;
    }

    public void setServiceQrcode(String serviceQrcode) {
        this.serviceQrcode = serviceQrcode;
    }

    public String getServiceRemarks() {
        return serviceRemarks;
    }

    public void setServiceRemarks(String serviceRemarks) {
        this.serviceRemarks = serviceRemarks;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * Chooses the view type from serviceIcon alone, whatever serveType holds. A null or "" icon
     * gives 0, and any non-empty string gives 1. Calling setServiceIcon() can therefore move an
     * entry to the other view type.
     */
    @Override
    public int getItemType() {
        return !TextUtils.isEmpty(serviceIcon) ? 1 : 0;
    }
}
