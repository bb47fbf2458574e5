/*
 * Generic over the payload, so one envelope class serves every reply type.
 */
package com.quadavex.media.entity;

/**
 * The reply envelope of the content backend: code, msg and paging from BaseEntity, the payload in data.
 */
public class Data<T> extends BaseEntity {
    public T data;
}
