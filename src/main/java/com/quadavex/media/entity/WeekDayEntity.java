/*
 * Data holder for one day of a weekly schedule: date strings, a weekday label, a today marker and
 * the programs listed for that day.
 */
package com.quadavex.media.entity;

import java.util.List;

public class WeekDayEntity {

    private String weekDate;
    private String weekDay;
    private String weekShowDate;
    private int todayMark;
    /**
     * Null until set. The getter and setter pass the list reference through without copying, so
     * changes to the list are seen by every holder of this entity.
     */
    private List<ProgramEntity> programDTOList;

    public List<ProgramEntity> getProgramDTOList() {
        return programDTOList;
    }

    public void setProgramDTOList(List<ProgramEntity> programDTOList) {
        this.programDTOList = programDTOList;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getWeekShowDate() {
        return weekShowDate;
    }

    public void setWeekShowDate(String weekShowDate) {
        this.weekShowDate = weekShowDate;
    }

    public int getTodayMark() {
        return todayMark;
    }

    public void setTodayMark(int todayMark) {
        this.todayMark = todayMark;
    }


}
