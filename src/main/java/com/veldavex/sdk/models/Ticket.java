/*
 * Carries a support ticket's fields, all set in one constructor and read back through getters.
 * Nothing is validated or copied, so imagePaths is the caller's own list and later changes to it
 * show through getImagePaths.
 */
package com.veldavex.sdk.models;

import java.util.ArrayList;

/**
 * A support ticket about an offer. imagePaths are image files on the device, sent with the
 * ticket.
 */
public class Ticket {
    private String wu, appId, username, email, description;
    private long offerId;
    private ArrayList<String> imagePaths;

    public Ticket(String wu, String appId, long offerId, String username, String email, String description,
                  ArrayList<String> imagePaths) {
        this.wu = wu;
        this.appId = appId;
        this.offerId = offerId;
        this.username = username;
        this.email = email;
        this.description = description;
        this.imagePaths = imagePaths;
    }

    public String getWu() {
        return wu;
    }

    public String getAppId() {
        return appId;
    }

    public long getOfferId() {
        return offerId;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }
}
