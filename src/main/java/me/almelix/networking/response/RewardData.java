/*
 * Receives a reward record parsed by Gson; each field is filled from the JSON key named in its
 * annotation and exposed through a getter. Fields use boxed types, so a key absent from the
 * response leaves null rather than zero or false, and callers must check before unboxing.
 */
package me.almelix.networking.response;

import com.google.gson.annotations.SerializedName;

public class RewardData {

    @SerializedName("id")
    private Integer id;

    /**
     * Timestamps are kept as the raw strings from the JSON; nothing here parses them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The JSON key tokenHolder is mapped onto the field user, so its value is read through
     * getUser.
     */
    @SerializedName("tokenHolder")
    private Integer user;

    @SerializedName("coins")
    private Integer coins;

    @SerializedName("code")
    private String code;

    @SerializedName("gift_vendor")
    private String giftVendor;

    @SerializedName("gift_value")
    private Integer giftValue;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("consumed")
    private Boolean consumed;

    @SerializedName("processed")
    private Boolean processed;

    public Integer getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUser() {
        return user;
    }

    public Integer getCoins() {
        return coins;
    }

    public String getCode() {
        return code;
    }

    public String getGiftVendor() {
        return giftVendor;
    }

    public Integer getGiftValue() {
        return giftValue;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getConsumed() {
        return consumed;
    }

    public Boolean getProcessed() {
        return processed;
    }
}
