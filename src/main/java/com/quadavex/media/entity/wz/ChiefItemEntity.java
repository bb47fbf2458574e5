/*
 * Describes one row of a multi-layout list, whose layout comes from getItemType. The same object
 * also serves as banner data, mapping the tab id, title and url onto its own id, title and cover
 * picture string. Fields cover the leader, list and ranking variants of a row, so any one instance
 * fills only some of them. The cover picture field is one comma-joined string, which
 * getArticleCoverPictureList splits and getUrl returns whole. A nested type gives ranking rows
 * their own layout, chosen from their position.
 */
package com.quadavex.media.entity.wz;

import android.text.TextUtils;

import com.quadavex.media.entity.IBannerData;
import com.quadavex.media.entity.NewsFunctionalModules;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 领导列表适配实体
 * </p>
 */
public class ChiefItemEntity implements IBannerData, MultiItemEntity {

    /**
     * Item-type codes from the numbering noted on itemType. CODE_FOUR also serves as the fallback
     * that getItemType returns while itemType is still 0.
     */
    public final static int CODE_ONE = 1;
    public final static int CODE_FOUR = 4;
    public final static int CODE_FIVE = 5;

    private int id;
    private String title;
    //1-领导;2-简介;3-图片;4-列表;5-榜单
    private int itemType;
    private int departmentTypeId;//部门ID--领导、列表

    private String departmentName;//部门名--领导、列表
    private String leaveMessageCoverPicture;//留言图文集--领导、列表
    private int leaveMessageStatus;//留言状态--领导、列表
    private String leaveMessageStatusStr;//留言状态--领导、列表
    private String leaveMessageDateStr;//留言时间--领导、列表
    private String leaveMessageAuthor;//留言作者--领导、列表

    /**
     * Holds nested items of this same class, so each one can itself be handed out as banner data.
     */
    private List<ChiefItemEntity> bannerList;//榜单--banner
    private List<com.quadavex.media.entity.NewsFunctionalModules> functionList;//无线互联--功能列表
    private String creationUserImg;//领导头像

    private String leaveMessageVideo;//视频路径
    private int leaveTypeId;//列表类型ID
    private String leaveTypeName;//列表类型名称

    /**
     * Splits the comma-joined cover picture string into a new list on each call, and null or empty
     * input gives an empty list, never null. For example "a.jpg,b.jpg" yields two entries, while
     * "a.jpg,,b.jpg," yields "a.jpg", "" and "b.jpg", because split keeps inner empty parts but
     * drops trailing ones.
     */
    public List<String> getArticleCoverPictureList() {
        List<String> array = new ArrayList<>();
        if (!TextUtils.isEmpty(leaveMessageCoverPicture)) {
            String[] cover = leaveMessageCoverPicture.split(",");
            for (String s : cover) {
                array.add(s);
            }
        }
        return array;
    }

    public List<ChiefItemEntity> getBannerList() {
        return bannerList;
    }

    public String getCreationUserImg() {
        return creationUserImg;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getDepartmentTypeId() {
        return departmentTypeId;
    }

    public List<NewsFunctionalModules> getFunctionList() {
        return functionList;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // An unset itemType stays at the int default of 0, which is mapped to CODE_FOUR so the
        // adapter never receives 0. For example, 0 becomes 4, while 5 or any other nonzero value
        // passes through unchanged.
        return itemType == 0 ? CODE_FOUR : itemType;
    }

    public String getLeaveMessageAuthor() {
        return leaveMessageAuthor;
    }

    public String getLeaveMessageCoverPicture() {
        return leaveMessageCoverPicture;
    }

    public String getLeaveMessageDateStr() {
        return leaveMessageDateStr;
    }

    public int getLeaveMessageStatus() {
        return leaveMessageStatus;
    }

    public String getLeaveMessageStatusStr() {
        return leaveMessageStatusStr;
    }

    public String getLeaveMessageVideo() {
        return leaveMessageVideo;
    }

    public int getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    @Override
    public int getTabId() {
        // The banner tab id is the item id itself.
        return getId();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        // Returns the whole cover picture string without splitting it, so with "a.jpg,b.jpg" the
        // url is that entire text.
        return getLeaveMessageCoverPicture();
    }

    public void setBannerList(List<ChiefItemEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCreationUserImg(String creationUserImg) {
        this.creationUserImg = creationUserImg;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentTypeId(int departmentTypeId) {
        this.departmentTypeId = departmentTypeId;
    }

    public void setFunctionList(List<NewsFunctionalModules> functionList) {
        this.functionList = functionList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLeaveMessageAuthor(String leaveMessageAuthor) {
        this.leaveMessageAuthor = leaveMessageAuthor;
    }

    public void setLeaveMessageCoverPicture(String leaveMessageCoverPicture) {
        this.leaveMessageCoverPicture = leaveMessageCoverPicture;
    }

    public void setLeaveMessageDateStr(String leaveMessageDateStr) {
        this.leaveMessageDateStr = leaveMessageDateStr;
    }

    public void setLeaveMessageStatus(int leaveMessageStatus) {
        this.leaveMessageStatus = leaveMessageStatus;
    }

    public void setLeaveMessageStatusStr(String leaveMessageStatusStr) {
        this.leaveMessageStatusStr = leaveMessageStatusStr;
    }

    public void setLeaveMessageVideo(String leaveMessageVideo) {
        this.leaveMessageVideo = leaveMessageVideo;
    }

    public void setLeaveTypeId(int leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 领导榜单--列表
     */
    public static class RankingsItemEntity implements MultiItemEntity {
        /**
         * The top layout is for positions 1 to 3 and the ordinary layout for 4 and above, as
         * chosen in getItemType.
         */
        public final static int CODE_TOP = 1;//1-3
        public final static int CODE_ORDINARY = 2;//4-

        private int id;
        private String name;
        private int fraction;
        private int position;

        @Override
        public int getItemType() {
            // Any position below 4 counts as top, including an unset position of 0. For example, 3
            // gives CODE_TOP and 4 gives CODE_ORDINARY.
            return position < 4 ? CODE_TOP : CODE_ORDINARY;
        }

        public int getFraction() {
            return fraction;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
