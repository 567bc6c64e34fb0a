/*
 * Caches the user's coin balance, keyed by user id. A Store fetches the raw response body from
 * NetworkService, parses it with Gson into CoinsData and keeps it in memory for one hour, plus on
 * disk when a persister could be created. getCoins may return a cached value. fetchCoins skips the
 * cache and then reports the new balance to coinsListener.
 */
package me.almelix.services

import okio.BufferedSource
import com.weldavik.core.TokenHolder
import com.weldavik.store.StoreCreator
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import me.almelix.networking.NetworkService
import me.almelix.networking.response.CoinsData
import okhttp3.ResponseBody

class CoinsService(networkService: NetworkService,
                   storeCreator: StoreCreator,
                   private val tokenHolder: TokenHolder,
                   private val coinsListener: (Long) -> Unit) {

    private val store: Store<CoinsData, String>

    init {
        // The path resolver uses the key unchanged, so each user id gets its own cached entry,
        // which expires after one hour.
        val disk = storeCreator.createPersister(storeCreator.application,
                com.nytimes.android.external.fs3.PathResolver<String> { arg -> arg }, 1, TimeUnit.HOURS)

        val builder = StoreBuilder.parsedWithKey<String, BufferedSource, CoinsData>()
        builder.memoryPolicy(MemoryPolicy.builder().setExpireAfter(1).setExpireAfterTimeUnit(TimeUnit.HOURS).build())
        // The key passed in is the user id, and the raw body source is handed to the Gson parser
        // below.
        builder.fetcher(object : com.nytimes.android.external.store3.base.Fetcher<BufferedSource, String> {
            override fun fetch(key: String): Single<BufferedSource> {
                return networkService.getCoinsResponse(key)
                        .map { responseBody: ResponseBody -> responseBody.source() }
            }
        })
        val converter = com.nytimes.android.external.store3.middleware.GsonParserFactory.createSourceParser<CoinsData>(storeCreator.gson,
                object : com.google.gson.reflect.TypeToken<CoinsData>() {

        }.type)

        builder.parser(converter)

        // Both branches open the store, so the disk layer is added only when the persister is not
        // null.
        if (disk != null) {
            builder.persister(disk)
            store = builder.open()
        } else {
            store = builder.open()
        }
    }

    fun getCoins(): Single<Long> {
        return store
                .get(tokenHolder.userId)
                .map { it.coins }
    }

    /**
     * Only this path calls coinsListener, and getCoins never does, even when it has to reach the
     * network.
     */
    fun fetchCoins(): Single<Long> {
        return store
                .fetch(tokenHolder.userId)
                .map { it.coins }
                .doOnSuccess({ coinsListener(it) })
    }

}
