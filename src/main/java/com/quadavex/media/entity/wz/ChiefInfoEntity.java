/*
 * Carries a single cover picture string, which is set and read through a plain getter and setter.
 */
package com.quadavex.media.entity.wz;

public class ChiefInfoEntity {

    private String wzTopCoverPicture;

    public String getWzTopCoverPicture() {
        return wzTopCoverPicture;
    }

    public void setWzTopCoverPicture(String wzTopCoverPicture) {
        this.wzTopCoverPicture = wzTopCoverPicture;
    }

}
