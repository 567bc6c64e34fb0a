package me.almelix.services.offers.mobave

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Mobave offers API. The path has no leading slash, so it resolves under the base URL's path.
 */
interface MobaveApi {

    /**
     * Offers for a user on a device; a null test leaves the parameter out.
     */
    @GET("offers")
    fun offers(
            @Query("user_id") userId: String,
            @Query("country") country: String,
            @Query("device_id") deviceId: String,
            @Query("test") test: Int?): Single<MobaveOffers>
}

/**
 * Gson fills these fields by their property names. Only click_url needs SerializedName, because
 * its JSON key differs from clickUrl.
 */
data class MobaveOffers(
        val offers: List<MobaveOffer>
)

/**
 * type is "app" or "survey"; icon may be missing.
 */
data class MobaveOffer(
        val id: String,
        val title: String,
        val description: String?,
        val icon: String?,
        @SerializedName(value = "click_url")
        val clickUrl: String,
        val coins: Long,
        val type: String
)
