/*
 * Wraps a single registration code string in a bean with one getter, one setter and no other
 * state.
 */
package com.quadavex.media.entity;

public class SingUpCodeEntity {
    private String eventRegistrationCode;

    public String getEventRegistrationCode() {
        return eventRegistrationCode;
    }

    public void setEventRegistrationCode(String eventRegistrationCode) {
        this.eventRegistrationCode = eventRegistrationCode;
    }
}
