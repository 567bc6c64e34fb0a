/*
 * Loads the gift list through a Store that caches the parsed list in memory for one hour, and also
 * on disk when a persister can be created. On a miss, GiftsFetcher turns the network response body
 * into a BufferedSource, and Gson parses it into List<GiftData>. getNextPriceValue works only on a
 * list the caller passes in and touches no stored state.
 */
package me.almelix.services

import com.google.gson.reflect.TypeToken
import com.weldavik.store.StoreCreator
import com.nytimes.android.external.fs3.PathResolver
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.nytimes.android.external.store3.middleware.GsonParserFactory
import io.reactivex.Single
import io.reactivex.functions.Function
import me.almelix.data.GiftData
import me.almelix.networking.NetworkService
import okhttp3.ResponseBody
import okio.BufferedSource
import java.util.concurrent.TimeUnit

class GiftsService(
        networkService: NetworkService,
        storeCreator: StoreCreator) {

    /**
     * Every key resolves to the same path, so the disk cache holds a single gift list.
     */
    private class GiftsResolver<T> : PathResolver<T> {
        override fun resolve(t: T): String {
            return "gifts"
        }
    }

    private class GiftsTypeToken : TypeToken<List<GiftData>>()

    private class GiftsFetcher<Raw, Key>(private val networkService: NetworkService) : Fetcher<Raw, Key> {

        /**
         * The cast is unchecked because the fetcher is generic; it holds only for the
         * BufferedSource raw type the store is built with.
         */
        @Suppress("UNCHECKED_CAST")
        override fun fetch(key: Key): Single<Raw> {

            return networkService.getGifts()
                    .map(GiftsBodySource) as Single<Raw>
        }
    }

    private object GiftsBodySource : Function<ResponseBody, BufferedSource> {
        override fun apply(t: ResponseBody) = t.source()
    }

    private val store: Store<List<GiftData>, String>

    init {
        val unit = TimeUnit.HOURS
        // Disk entries get the same one-hour lifetime as the memory policy below.
        val persister = storeCreator.createPersister(storeCreator.application, GiftsResolver<String>(), 1, unit)
        val memoryPolicy = MemoryPolicy.builder().setExpireAfter(1).setExpireAfterTimeUnit(unit).build()
        val parser = GsonParserFactory.createSourceParser<List<GiftData>>(storeCreator.gson, GiftsTypeToken().type)
        val builder = StoreBuilder.parsedWithKey<String, BufferedSource, List<GiftData>>()
                .memoryPolicy(memoryPolicy)
                .fetcher(GiftsFetcher<BufferedSource, String>(networkService))
                .parser(parser)
        // If the persister is null, the store caches in memory only.
        store = (if (persister != null) builder.persister(persister) else builder).open()
    }

    // Price of the first gift costing more than the given coins, otherwise the last gift's price
    fun getNextPriceValue(coins: Long, gifts: List<GiftData>) =
            gifts.takeIf { it.isNotEmpty() }?.let {
                // Example: with coins 50 and prices 10, 40, 100, 200 this gives 100; with coins
                // 300 it gives 200; an empty list gives 0. Prices are scanned in list order and
                // are not sorted.
                it.map { it.coins }
                        .firstOrNull { it > coins } ?: it[it.size - 1].coins
            } ?: 0L

    fun getGifts() : Single<List<GiftData>> {
        // Neither the resolver nor the fetcher uses the key, so every call shares one cache entry.
        return store.get("")
    }
}
