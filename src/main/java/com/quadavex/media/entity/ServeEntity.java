/*
 * Pairs a display name with an integer type code; the only constructor sets both, and the setters
 * can change them afterward.
 */
package com.quadavex.media.entity;

/**
 * 馆内通用 头头部
 */
public class ServeEntity {

    public ServeEntity(String serveName, int serveType) {
        this.serveName = serveName;
        this.serveType = serveType;
    }

    /**
     * serveName : 便捷服务
     * serveType : 1 便捷服务
     * : 2 投票
     * : 3 民意征集
     * : 4 咨询问答
     * : 5 在线调查
     * : 6 相关报料
     * : 7 以图搜图
     * : 8 爆料
     */
    private String serveName;
    /**
     * The type is a bare int with no range check, so values outside the listed codes are stored
     * unchanged.
     */
    private int serveType;

    public String getServeName() {
        return serveName;
    }

    public int getServeType() {
        return serveType;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setServeType(int serveType) {
        this.serveType = serveType;
    }
}
