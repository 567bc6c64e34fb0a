/*
 * Holds one survey from a surveys response, its id, title, link and reward, set once in the
 * constructor; ResponseParser supplies a reward of 0 when the JSON lacks it.
 */
package com.veldavex.sdk.models;

public class Survey {
    private long id;
    private String title, url;
    private long reward;

    public Survey(long id, String title, String url, long reward) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.reward = reward;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getReward() {
        return reward;
    }
}
