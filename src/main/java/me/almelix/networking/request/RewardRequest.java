/*
 * Holds the email, gift vendor and gift value that Gson writes out. The vendor and value go under
 * the snake_case keys named in their annotations, and the email goes under its field name.
 */
package me.almelix.networking.request;

import com.google.gson.annotations.SerializedName;

public class RewardRequest {

    private String email;

    @SerializedName("gift_vendor")
    private String giftVendor;

    @SerializedName("gift_value")
    private int giftValue;

    public RewardRequest(String email, String vendor, int giftValue) {
        this.email = email;
        this.giftVendor = vendor;
        this.giftValue = giftValue;
    }

    public String getEmail() {
        return this.email;
    }

    public String getGiftVendor() {
        return this.giftVendor;
    }

    public int getGiftValue() {
        return this.giftValue;
    }
}
