/*
 * Retrofit interface for the games endpoints: list games, start a match from a StartRequest, and
 * end one with an EndRequest to get the updated GameStatus. Each call emits a single response.
 */
package com.weldavik.games

import com.weldavik.games.data.EndRequest
import com.weldavik.games.data.GameMatch
import com.weldavik.games.data.GameStatus
import com.weldavik.games.data.GameStatusResponse
import com.weldavik.games.data.StartRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GamesNetworkService {

    @GET("api/v1/games/list/")
    fun getGames(): Single<GameStatusResponse>

    @POST("api/v1/games/start/")
    fun start(@Body start: StartRequest): Single<GameMatch>

    @POST("api/v1/games/end/")
    fun end(@Body end: EndRequest): Single<GameStatus>

}
