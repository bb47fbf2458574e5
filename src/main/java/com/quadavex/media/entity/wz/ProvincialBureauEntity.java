/*
 * Only the display name is kept; no other bureau data is read.
 */
package com.quadavex.media.entity.wz;

/**
 * A provincial bureau that a question can be addressed to.
 */
public class ProvincialBureauEntity {

    private String name;

    public String getName() {
        return name;
    }
}
