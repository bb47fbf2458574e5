/*
 * Models one reply row tagged with askAnswerFlag, which getItemType hands to a multi-type adapter
 * as the layout type. Besides the flag and reply text, it carries a question-list string and two
 * listAnswer strings, all passed through plain getters and setters.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 电子档案馆下 AI智能回复
 */
public class SmartReplyEntity implements MultiItemEntity {
    /**
     * The only constructor fills the flag and the text, leaving the question list and both
     * listAnswer strings null until their setters run.
     */
    public SmartReplyEntity(int askAnswerFlag, String replyContent) {
        this.askAnswerFlag = askAnswerFlag;
        this.replyContent = replyContent;
    }

    /**
     * listAnswerStart : 2
     * listAnswerEnd : 3
     * askAnswerFlag : 1 回复 2 回复列表
     * replyContent
     */
    private String serviceQuestionList;
    private String listAnswerStart;
    private String listAnswerEnd;
    private int askAnswerFlag;
    private String replyContent;

    public int getAskAnswerFlag() {
        return askAnswerFlag;
    }

    @Override
    public int getItemType() {
        // The layout type is the flag itself; for example, 2 selects whatever layout the adapter
        // registered for 2, and changing the flag later changes the row's type.
        return askAnswerFlag;
    }

    public String getListAnswerEnd() {
        return listAnswerEnd;
    }

    public String getListAnswerStart() {
        return listAnswerStart;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getServiceQuestionList() {
        return serviceQuestionList;
    }

    public void setAskAnswerFlag(int askAnswerFlag) {
        this.askAnswerFlag = askAnswerFlag;
    }

    public void setListAnswerEnd(String listAnswerEnd) {
        this.listAnswerEnd = listAnswerEnd;
    }

    public void setListAnswerStart(String listAnswerStart) {
        this.listAnswerStart = listAnswerStart;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setServiceQuestionList(String serviceQuestionList) {
        this.serviceQuestionList = serviceQuestionList;
    }
}
