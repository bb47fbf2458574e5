/*
 * Describes one filter choice as a title, an integer code and a checked flag, and offers a fixed
 * list of these choices through a static factory.
 */
package com.quadavex.media.entity;

import java.util.ArrayList;
import java.util.List;

public class FiltrateEntity {
    private String title;
    private int delFlag;

    private boolean isChecked;

    public FiltrateEntity(String title, int delFlag, boolean isChecked) {
        this.title = title;
        this.delFlag = delFlag;

        this.isChecked = isChecked;
    }

    /**
     * Builds a new list on every call, so toggling a checked flag in one list never changes
     * another. Only the first entry, code 0, starts checked. The codes skip values (3 to 6, then
     * 88), so match on getDelFlag() rather than on list position.
     */
    public static List<FiltrateEntity> getFiltrateData() {
        List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
        filtrateEntityList.add(new FiltrateEntity("全部", 0, true));
        filtrateEntityList.add(new FiltrateEntity("报名未开始", 3, false));
        filtrateEntityList.add(new FiltrateEntity("报名中", 4, false));
        filtrateEntityList.add(new FiltrateEntity("活动未开始", 5, false));
        filtrateEntityList.add(new FiltrateEntity("活动进行中", 6, false));
        filtrateEntityList.add(new FiltrateEntity("已结束", 88, false));
        return filtrateEntityList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
