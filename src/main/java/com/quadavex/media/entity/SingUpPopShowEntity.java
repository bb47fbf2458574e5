/*
 * Describes one form field for a multi-type list: a name, a type number, an option list, a stored
 * answer, input text and remarks. getItemType returns fieldType, so the adapter picks each row's
 * layout straight from the field type. The options and the answer are plain data for whichever
 * layout draws them.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SingUpPopShowEntity implements MultiItemEntity {

    /**
     * fieldAnswer : 自定义字段测试
     * fieldName : 自定义字段
     * fieldOptions : [{"fieldOptionName":"看看","fieldOptionValue":"kk"},{"fieldOptionName":"打发","fieldOptionValue":"dda"},{"fieldOptionName":"老大哦","fieldOptionValue":"dd"},{"fieldOptionName":"出来","fieldOptionValue":"ll"}]
     * fieldType : 0
     * id : 3
     * inputContnet :
     * remarks :
     */
    private String fieldAnswer;
    private String fieldName;
    /**
     * Stored and returned by reference, so edits made through the getter and through the caller's
     * original list touch the same entries.
     */
    private List<FieldOptionsEntity> fieldOptions;
    /**
     * Doubles as the adapter item type; nothing here maps or limits the value, so whatever number
     * is set is what the adapter receives.
     */
    private int fieldType;
    private int id;
    /**
     * inputContnet is kept apart from fieldAnswer; neither setter touches the other.
     */
    private String inputContnet;
    private String remarks;

    public String getFieldAnswer() {
        return fieldAnswer;
    }

    public String getFieldName() {
        return fieldName;
    }

    public List<FieldOptionsEntity> getFieldOptions() {
        return fieldOptions;
    }

    public int getFieldType() {
        return fieldType;
    }

    public int getId() {
        return id;
    }

    public String getInputContnet() {
        return inputContnet;
    }

    @Override
    public int getItemType() {
        // Reads fieldType through its getter on each call, so setFieldType takes effect the next
        // time the adapter asks.
        return getFieldType();
    }

    public String getRemarks() {
        return remarks;
    }

    public void setFieldAnswer(String fieldAnswer) {
        this.fieldAnswer = fieldAnswer;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldOptions(List<FieldOptionsEntity> fieldOptions) {
        this.fieldOptions = fieldOptions;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputContnet(String inputContnet) {
        this.inputContnet = inputContnet;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
