/*
 * Getter-only order row. Price and time are strings for display, not values to compute with.
 */
package com.quadavex.media.entity;

/**
 * One points-mall order: product, price, cover, creation time and order status (code and text).
 */
public class ProductOrderInfo {

    private int id;
    private String productName;
    private String productPrice;
    private String coverPicture;
    private String createTimeStr;
    /**
     * The number is for logic and orderStatusStr is its display text, so branch on the code, not
     * the text.
     */
    private int orderStatus;
    private String orderStatusStr;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }
}
