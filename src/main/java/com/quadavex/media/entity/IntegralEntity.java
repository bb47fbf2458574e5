/*
 * Unlike the other holders it has a full constructor, so records can be made in code as well as
 * filled from a response.
 */
package com.quadavex.media.entity;

/**
 * One points record: what earned or spent the points, when, and the points text (e.g. "+10积分").
 */
public class IntegralEntity {

    private String name;
    private String timeStr;
    /**
     * Display text, not a number: the sign and unit are part of it, so it cannot be summed without
     * parsing.
     */
    private String integral;

    public IntegralEntity(String name, String timeStr, String integral) {
        this.name = name;
        this.timeStr = timeStr;
        this.integral = integral;
    }

    public String getName() {
        return name;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getIntegral() {
        return integral;
    }
}
