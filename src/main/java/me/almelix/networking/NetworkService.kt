/*
 * Declares the app's HTTP endpoints for Retrofit, each returning an RxJava Single with a parsed
 * object or raw body, or a Completable when only success or failure matters. Form-encoded calls
 * send individual fields, while @Body calls send a whole request object converted by the
 * configured converter.
 */
package me.almelix.networking

import io.reactivex.Completable
import io.reactivex.Single

import me.almelix.networking.request.ContactsRequest
import me.almelix.networking.request.GCMRequest
import me.almelix.networking.request.RewardRequest
import me.almelix.networking.response.CoinsData
import me.almelix.networking.response.LoginData
import me.almelix.networking.response.RewardData
import me.almelix.networking.response.StatusData

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NetworkService {

    @FormUrlEncoded
    @POST("api/v1/login/")
    fun loginRequest(
            @Field("device_id") deviceId: String,
            @Field("custom_psw") customPsw: String,
            @Field("firebase_token") firebaseToken: String?): Single<LoginData>

    @POST("api/v1/fcm/register/")
    fun gcmRegisterRequest(@Body gcmRequest: GCMRequest): Completable

    /**
     * The device id goes under the form name device_openudid, the same key GCMRequest uses.
     */
    @FormUrlEncoded
    @POST("api/v1/gcm/associate/")
    fun sendReferrerUrl(
            @Field("device_openudid") deviceId: String,
            @Field("url") url: String): Completable

    @POST("api/v1/support/email/")
    fun contactsRequest(@Body request: ContactsRequest): Single<StatusData>

    @POST("api/v1/confirm/")
    fun captchaRequest(): Single<StatusData>

    @GET("api/v1/coins/")
    fun getCoins(@Query("user_id") userId: String): Single<CoinsData>

    /* Same endpoint as getCoins, returning the raw body */
    @GET("api/v1/coins/")
    fun getCoinsResponse(@Query("user_id") userId: String): Single<ResponseBody>

    /**
     * The body comes back raw, so the caller must parse it and close the ResponseBody.
     */
    @GET("api/v1/gift/")
    fun getGifts(): Single<ResponseBody>

    @GET("api/v1/mission/")
    fun getMission(): Single<ResponseBody>

    @POST("api/v1/gift/request/")
    fun rewardRequest(@Body giftData: RewardRequest): Single<RewardData>

}
