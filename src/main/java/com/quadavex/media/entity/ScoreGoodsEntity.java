/*
 * Holds one product record as a plain bean: a name, cover image, rules text, instructions, a stock
 * count and two prices. Each field has a getter and setter pair, with no validation and no derived
 * values.
 */
package com.quadavex.media.entity;

public class ScoreGoodsEntity {
    /**
     * activityRules : 活动规则
     * coverPicture : 封面图
     * forInstructions : 说明
     * id : 1
     * marketPrice : 11
     * productInventory : 9
     * productName : 18背包
     * productPrice : 16
     */

    private String activityRules;
    private String coverPicture;
    private String forInstructions;
    /**
     * An unset id stays 0, Java's default for int fields, so 0 cannot be told apart from a missing
     * value.
     */
    private int id;
    /**
     * Both prices are strings, so any comparison or arithmetic on them needs parsing first; the
     * class comment's sample shows whole numbers such as 11 and 16.
     */
    private String marketPrice;
    /**
     * Stock is a plain int, and nothing here keeps it from going negative.
     */
    private int productInventory;
    private String productName;
    private String productPrice;

    public String getActivityRules() {
        return activityRules;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getForInstructions() {
        return forInstructions;
    }

    public int getId() {
        return id;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getProductInventory() {
        return productInventory;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setActivityRules(String activityRules) {
        this.activityRules = activityRules;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setForInstructions(String forInstructions) {
        this.forInstructions = forInstructions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setProductInventory(int productInventory) {
        this.productInventory = productInventory;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
