/*
 * Serializable carrier of public code, msg, count, curr and url fields, with no logic.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public int code;
    public String msg;

    public int count;
    public int curr;
    public String url;
}
