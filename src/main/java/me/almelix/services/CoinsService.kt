package me.almelix.services

import b.e
import com.weldavik.core.TokenHolder
import com.weldavik.store.StoreCreator
import com.nytimes.android.external.store2.a.a.a_2
import com.nytimes.android.external.store2.a.a.g
import com.nytimes.android.external.store2.a.a.h
import io.reactivex.n
import io.reactivex.v
import java.util.concurrent.TimeUnit
import me.almelix.networking.NetworkService
import me.almelix.networking.response.CoinsData
import okhttp3.ResponseBody

class CoinsService(networkService: NetworkService,
                   storeCreator: StoreCreator,
                   private val tokenHolder: TokenHolder,
                   private val coinsListener: (Long) -> Unit) {

    private val store: g<CoinsData, String>

    init {
        // The disk persister may be null, in which case the store is built without it and keeps
        // only the in-memory cache.
        val disk = storeCreator.createPersister(storeCreator.application,
                com.nytimes.android.external.a.d<String> { arg -> arg }, 1, TimeUnit.HOURS)

        val builder = h.a<String, e, CoinsData>()
        // In-memory entries last one hour, matching the persister's one-hour setting.
        builder.a(a_2.a().a(1).a(TimeUnit.HOURS).a())
        builder.a(object : com.nytimes.android.external.store2.a.a_2<e, String> {
            // The network body is handed over as a raw source and parsed by the Gson converter
            // below.
            override fun fetch(key: String): n<e> {
                return networkService.getCoinsResponse(key).c()
                        .map { responseBody: ResponseBody -> responseBody.source() }
            }
        })
        val converter = com.nytimes.android.external.store2.b.a_2.a<CoinsData>(storeCreator.gson,
                object : com.google.gson.c.a_2<CoinsData>() {

        }.type)

        builder.a(converter)

        val coinsStore: g<CoinsData, String>
        if (disk != null) {
            builder.a(disk)
            coinsStore = builder.a()
        } else {
            coinsStore = builder.a()
        }

        store = coinsStore
    }

    /**
     * Reads through the store's cache for the current user, so a cached count may be up to an hour
     * old.
     */
    fun getCoins(): v<Long> {
        return store
                .a(tokenHolder.userId)
                .map { it.coins }
                .singleOrError()
    }

    /**
     * Goes to the network, bypassing the cache, and reports the new count to coinsListener on
     * success.
     */
    fun fetchCoins(): v<Long> {
        return store
                .f(tokenHolder.userId)
                .map { it.coins }
                .singleOrError()
                .a({ coinsListener(it) })
    }

}
