/*
 * Wraps the offer list parsed from an offers response; the list is stored and returned as given,
 * not copied.
 */
package com.veldavex.sdk.models;

import java.util.ArrayList;

public class OffersData {
    private ArrayList<Offer> offers;

    public OffersData(ArrayList<Offer> offers) {
        this.offers = offers;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }
}
