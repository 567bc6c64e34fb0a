/*
 * Holds one offer as parsed from a wall or offers response: id, texts, icon and click URLs, and
 * reward. Values are set once in the constructor and only read afterwards; WallParser supplies an
 * empty description and a reward of 0 when the JSON lacks them.
 */
package com.veldavex.sdk.models;

public class Offer {
    private long id;
    private String title, description, iconUrl, clickUrl;
    private long reward;

    public Offer(long id, String title, String description, String iconUrl, String clickUrl, long reward) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.clickUrl = clickUrl;
        this.reward = reward;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null when the offer has no icon.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public long getReward() {
        return reward;
    }
}
