/*
 * Groups a point total, a sign-in count and two nested lists, one of sign-in entries and one of
 * tasks. The lists are stored and returned as the same objects the caller supplies.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * 积分data 类
 * 我的积分
 */
public class ScoreSignInEntity {

    /**
     * myIntegralCount : 261
     * signInDay : 2
     * signInDetail : [{"integral":3,"isSignIn":true},{"integral":2,"isSignIn":false},{"integral":2,"isSignIn":false},{"integral":2,"isSignIn":false},{"integral":2,"isSignIn":false},{"integral":2,"isSignIn":false},{"integral":2,"isSignIn":false}]
     * taskList : [{"completionMode":"COMMENT","completionTimes":2,"totalDegree":10},{"completionMode":"SHARE","completionTimes":2,"totalDegree":20},{"completionMode":"ZAN","completionTimes":2,"totalDegree":30}]
     */

    private int myIntegralCount;
    /**
     * Kept separately from signInDetail; nothing here derives it from the isSignIn flags, so the
     * count and the flags can disagree.
     */
    private int signInDay;
    //签到列表
    private List<SignInDetailEntity> signInDetail;
    //任务列表
    private List<SignInTaskEntity> taskList;

    public int getMyIntegralCount() {
        return myIntegralCount;
    }

    public int getSignInDay() {
        return signInDay;
    }

    public List<SignInDetailEntity> getSignInDetail() {
        return signInDetail;
    }

    public List<SignInTaskEntity> getTaskList() {
        return taskList;
    }

    public void setMyIntegralCount(int myIntegralCount) {
        this.myIntegralCount = myIntegralCount;
    }

    public void setSignInDay(int signInDay) {
        this.signInDay = signInDay;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through
     * getSignInDetail.
     */
    public void setSignInDetail(List<SignInDetailEntity> signInDetail) {
        this.signInDetail = signInDetail;
    }

    /**
     * Same reference semantics as the sign-in list; a null argument is stored as null.
     */
    public void setTaskList(List<SignInTaskEntity> taskList) {
        this.taskList = taskList;
    }
}
