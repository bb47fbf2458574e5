/*
 * Holds one online survey's id, name, description text and question list, each passed through a
 * getter and setter without checks or copies.
 */
package com.quadavex.media.entity;

import java.util.List;

/**
 * 在线调查 类型实体类
 */
public class SurveryTitleEntity {
    /**
     * id : 1
     * onlineSurveyContent : 1111
     */

    private int id;
    /**
     * onlineSurveyContent and onlineSurveyName are independent strings; neither falls back to the
     * other.
     */
    private String onlineSurveyContent;
    private String onlineSurveyName;
    /**
     * Null until setQuestionList runs, and an empty list is kept as given.
     */
    private List<QuestionListEntity> questionList;

    public int getId() {
        return id;
    }

    public String getOnlineSurveyContent() {
        return onlineSurveyContent;
    }

    public String getOnlineSurveyName() {
        return onlineSurveyName;
    }

    public List<QuestionListEntity> getQuestionList() {
        return questionList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnlineSurveyContent(String onlineSurveyContent) {
        this.onlineSurveyContent = onlineSurveyContent;
    }

    public void setOnlineSurveyName(String onlineSurveyName) {
        this.onlineSurveyName = onlineSurveyName;
    }

    public void setQuestionList(List<QuestionListEntity> questionList) {
        this.questionList = questionList;
    }
}
