// Stand-in for the AdscendMedia SDK's offer model (com.adscendmedia.sdk.rest.model.Offer): the fields the app reads;
// Gson fills them from the JSON objects a server named by -Dalmelix.adscendUrl answers with.
package com.adscendmedia.sdk.rest.model;

public class Offer {

    private String offerId;
    private String name;
    private String thumbURL;
    private String clickURL;
    private String description;
    private String currencyCount;

    public Offer(String offerId, String name, String thumbURL, String clickURL, String description, String currencyCount) {
        this.offerId = offerId;
        this.name = name;
        this.thumbURL = thumbURL;
        this.clickURL = clickURL;
        this.description = description;
        this.currencyCount = currencyCount;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getName() {
        return name;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public String getClickURL() {
        return clickURL;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrencyCount() {
        return currencyCount;
    }
}
