/*
 * Holds an official account's registration record. It covers display data (name, cover,
 * introduction, QR code), certification details, operator contact, attachments, audit opinion and
 * enable state. Only plain getters and setters exist, with no validation or conversion. Implements
 * Serializable so a whole record can be written out with Java serialization.
 */
package com.quadavex.media.entity;

import java.io.Serializable;
import java.util.List;

public class OfficialEntity implements Serializable {
    /**
     * Stored exactly as given. Nothing here builds or checks the code content.
     */
    private String appQrCode;
    private String applyAttachment;
    /**
     * Kept separately from applyAttachment. Neither value is derived from the other, so both must
     * be set when both are used.
     */
    private List<String> attachmentFileList;
    private String auditOpinion;
    private String certificationCategory;
    private String certificationName;
    private String cover;
    private String creationDateStr;
    /**
     * Boxed, so an unset status stays null rather than 0. Unboxing it into an int without a null
     * check throws NullPointerException.
     */
    private Integer enableStatus;
    /**
     * Independent of enableStatus. Changing one does not update the other.
     */
    private String enableStatusStr;
    /**
     * Boxed Long, so it can be null, unlike typeId, which reads 0 when unset.
     */
    private Long id;

    private String name;
    private String officialAccount;
    private String officialIntroduction;
    private String operatorEmail;
    private String operatorName;
    private String operatorPhone;
    /**
     * A plain stored string. This class does not verify it against operatorPhone.
     */
    private String phoneVerifyCode;
    /**
     * Primitive int, 0 when never set. Kept apart from typeName, which is not looked up from it.
     */
    private int typeId;
    private String typeName;

    public String getAppQrCode() {
        return appQrCode;
    }

    public String getApplyAttachment() {
        return applyAttachment;
    }

    public List<String> getAttachmentFileList() {
        return attachmentFileList;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getCertificationCategory() {
        return certificationCategory;
    }

    public String getCertificationName() {
        return certificationName;
    }

    public String getCover() {
        return cover;
    }

    public String getCreationDateStr() {
        return creationDateStr;
    }

    /**
     * May return null. Compare with equals or check for null before unboxing.
     */
    public Integer getEnableStatus() {
        return enableStatus;
    }

    public String getEnableStatusStr() {
        return enableStatusStr;
    }

    /**
     * May return null when the record has no id yet.
     */
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOfficialAccount() {
        return officialAccount;
    }

    public String getOfficialIntroduction() {
        return officialIntroduction;
    }

    public String getOperatorEmail() {
        return operatorEmail;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public String getPhoneVerifyCode() {
        return phoneVerifyCode;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAppQrCode(String appQrCode) {
        this.appQrCode = appQrCode;
    }

    public void setApplyAttachment(String applyAttachment) {
        this.applyAttachment = applyAttachment;
    }

    public void setAttachmentFileList(List<String> attachmentFileList) {
        this.attachmentFileList = attachmentFileList;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setCertificationCategory(String certificationCategory) {
        this.certificationCategory = certificationCategory;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreationDateStr(String creationDateStr) {
        this.creationDateStr = creationDateStr;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setEnableStatusStr(String enableStatusStr) {
        this.enableStatusStr = enableStatusStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficialAccount(String officialAccount) {
        this.officialAccount = officialAccount;
    }

    public void setOfficialIntroduction(String officialIntroduction) {
        this.officialIntroduction = officialIntroduction;
    }

    public void setOperatorEmail(String operatorEmail) {
        this.operatorEmail = operatorEmail;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public void setPhoneVerifyCode(String phoneVerifyCode) {
        this.phoneVerifyCode = phoneVerifyCode;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
