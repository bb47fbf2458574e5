/*
 * Holds one questionnaire question with its options and typed-in text. getItemType returns
 * questionType, so that field alone picks the list row layout. Its values therefore have to match
 * the types the adapter handles.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionListEntity implements MultiItemEntity {
    private int id;
    /**
     * The spelling inputContnet is shared by field and accessors. Renaming changes the bean
     * property name.
     */
    private String inputContnet;
    private String questionName;
    private List<QuestionOptionsEntity> questionOptions;
    private int questionType;

    public int getId() {
        return id;
    }

    public String getInputContnet() {
        return inputContnet;
    }

    /**
     * There is no separate itemType field. Calling setQuestionType changes the layout type too.
     */
    @Override
    public int getItemType() {
        return getQuestionType();
    }

    public String getQuestionName() {
        return questionName;
    }

    public List<QuestionOptionsEntity> getQuestionOptions() {
        return questionOptions;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputContnet(String inputContnet) {
        this.inputContnet = inputContnet;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setQuestionOptions(List<QuestionOptionsEntity> questionOptions) {
        this.questionOptions = questionOptions;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
