/*
 * Carries one bundle of app-wide settings: a key, theme and logo, article-audio voice and
 * visibility, allowed third-party logins, a cache count, a library switch and two nullable integer
 * switches. Most accessors pass values straight through. Two getters apply defaults, so readers
 * see a cache count of at least 2 and a module value of -1 even when the source left those fields
 * out.
 */
package com.quadavex.media.entity;

public class GetAllSetEntity {
    /**
     * privateKey : rsa私钥
     * appTemplateStyle : 黑色 black 蓝色 blue
     * articleAudioVcn : 发音人，xiaoyan，xiaoyu，vinn
     * thirdLogin : 1,2,3 1微信，2qq，3微博
     * showArticleAudio : 0不展示 1展示
     * gdmdPushdataMaxRdmNum : 2 App缓存条数大于等于2条
     * showAppServiceLibrary :服务号库， 0不展示 1展示
     */

    private String privateKey;
    private String appTemplateStyle;
    private String appIndexTopLeftLogo;
    private String articleAudioVcn;
    /**
     * The codes arrive comma-separated in one string, for example "1,2,3", so callers must split
     * the string before checking for a login type.
     */
    private String thirdLogin;
    /**
     * Kept as a String although its values are 0 or 1, so compare it with "1" and not with the int
     * 1.
     */
    private String showArticleAudio;
    private int gdmdPushdataMaxRdmNum;
    private int showAppServiceLibrary;
    private Integer showFunctionModule;//阅读 1 表示只显示政务，2专栏，默认为-1
    private Integer gdInitializeBurialPoint;//埋点数据 1 不上传 2 上传

    public String getAppIndexTopLeftLogo() {
        return appIndexTopLeftLogo;
    }

    public void setAppIndexTopLeftLogo(String appIndexTopLeftLogo) {
        this.appIndexTopLeftLogo = appIndexTopLeftLogo;
    }

    /**
     * Clamps the stored count up to at least 2. A missing value (0) or 1 returns 2, while 5
     * returns 5, so no caller sees a count below 2.
     */
    public int getGdmdPushdataMaxRdmNum() {
        return Math.max(gdmdPushdataMaxRdmNum, 2);
    }

    public void setGdmdPushdataMaxRdmNum(int gdmdPushdataMaxRdmNum) {
        this.gdmdPushdataMaxRdmNum = gdmdPushdataMaxRdmNum;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getAppTemplateStyle() {
        return appTemplateStyle;
    }

    public void setAppTemplateStyle(String appTemplateStyle) {
        this.appTemplateStyle = appTemplateStyle;
    }

    public String getArticleAudioVcn() {
        return articleAudioVcn;
    }

    public void setArticleAudioVcn(String articleAudioVcn) {
        this.articleAudioVcn = articleAudioVcn;
    }

    public String getThirdLogin() {
        return thirdLogin;
    }

    public void setThirdLogin(String thirdLogin) {
        this.thirdLogin = thirdLogin;
    }

    public String getShowArticleAudio() {
        return showArticleAudio;
    }

    public void setShowArticleAudio(String showArticleAudio) {
        this.showArticleAudio = showArticleAudio;
    }

    public int getShowAppServiceLibrary() {
        return showAppServiceLibrary;
    }

    public void setShowAppServiceLibrary(int showAppServiceLibrary) {
        this.showAppServiceLibrary = showAppServiceLibrary;
    }

    /**
     * Unboxes the nullable field and returns -1 when it was never set. A stored 1 or 2 comes back
     * unchanged.
     */
    public int getShowFunctionModule() {
        return showFunctionModule == null ? -1 : showFunctionModule;
    }

    /**
     * Takes a primitive, so this setter cannot put back the null state. After any call,
     * getShowFunctionModule() no longer falls back to -1.
     */
    public void setShowFunctionModule(int showFunctionModule) {
        this.showFunctionModule = showFunctionModule;
    }

    /**
     * Unlike getShowFunctionModule(), this returns null when the value was never set. Check for
     * null before unboxing or comparing it with 1 or 2.
     */
    public Integer getGdInitializeBurialPoint() {
        return gdInitializeBurialPoint;
    }

    public void setGdInitializeBurialPoint(Integer gdInitializeBurialPoint) {
        this.gdInitializeBurialPoint = gdInitializeBurialPoint;
    }
}
