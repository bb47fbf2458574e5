/*
 * Holds one answer option of a question: its label, its text and a local selection flag that
 * starts false.
 */
package com.quadavex.media.entity;

public class QuestionOptionsEntity {
    private String questionOption;
    private String questionOptionContent;
    /**
     * The accessors are isChecked and setChecked, so the bean property is named checked even
     * though the field is isChecked.
     */
    private boolean isChecked = false;

    public String getQuestionOption() {
        return questionOption;
    }

    public String getQuestionOptionContent() {
        return questionOptionContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setQuestionOption(String questionOption) {
        this.questionOption = questionOption;
    }

    public void setQuestionOptionContent(String questionOptionContent) {
        this.questionOptionContent = questionOptionContent;
    }
}
