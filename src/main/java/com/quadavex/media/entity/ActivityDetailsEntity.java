/*
 * Getter-only holder. topPicture and eventDetail come back exactly as the server sent them, so
 * splitting the banner list and rendering the HTML are left to the caller.
 */
package com.quadavex.media.entity;

/**
 * Details of one event registration. delFlag uses the same states as ActivityItemmEntity;
 * topPicture holds the banner urls joined with "--!1--"; eventDetail is HTML.
 */
public class ActivityDetailsEntity {

    private int delFlag;
    private String eventName;
    private String eventTime;
    private String eventAddress;
    private String eventCost;
    private String eventDetail;
    private String registrationTime;
    /**
     * One string, not a list; split it on the separator to get the urls. For example,
     * "a.jpg--!1--b.jpg" gives two banner pages, and a single url has no separator.
     */
    private String topPicture;
    private String waysReceive;
    private String waysRegistration;
    /**
     * Count of sign-ups so far, shown against numberApplicantsMax.
     */
    private int numberApplicantsNow;
    /**
     * Upper limit of sign-ups. As an int it stays 0 when it is never set.
     */
    private int numberApplicantsMax;

    public int getDelFlag() {
        return delFlag;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventAddress() {
        return eventAddress;
    }

    public String getEventCost() {
        return eventCost;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getTopPicture() {
        return topPicture;
    }

    public String getWaysReceive() {
        return waysReceive;
    }

    public String getWaysRegistration() {
        return waysRegistration;
    }

    public int getNumberApplicantsNow() {
        return numberApplicantsNow;
    }

    public int getNumberApplicantsMax() {
        return numberApplicantsMax;
    }
}
