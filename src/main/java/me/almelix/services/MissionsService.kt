/*
 * Loads the current mission through a Store built the same way as the gift store: a one-hour
 * memory cache, an optional one-hour disk cache under a fixed path, and a Gson parser that turns
 * the network body into MissionResponse. getMission reads through the caches, converts the result
 * with MissionStatus.create and checks its deadline against the current time. fetchMission
 * bypasses the caches. getMission also calls it when the cached mission is past its deadline, so a
 * mission can be refreshed before the one-hour expiry.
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
import io.reactivex.schedulers.Schedulers
import me.almelix.data.MissionStatus
import me.almelix.networking.NetworkService
import me.almelix.networking.response.MissionResponse
import okhttp3.ResponseBody
import okio.BufferedSource
import java.util.concurrent.TimeUnit

class MissionsService(
        networkService: NetworkService,
        storeCreator: StoreCreator) {

    /**
     * Every key resolves to the same path, so only one mission response is kept on disk.
     */
    private class MissionsResolver<T> : PathResolver<T> {
        override fun resolve(t: T): String {
            return "missions"
        }
    }

    private class MissionsTypeToken : TypeToken<MissionResponse>()

    private class MissionsFetcher<Raw, Key>(private val networkService: NetworkService) : Fetcher<Raw, Key> {

        /**
         * Unchecked because the fetcher is generic; the cast holds only for the BufferedSource raw
         * type used in init.
         */
        @Suppress("UNCHECKED_CAST")
        override fun fetch(key: Key): Single<Raw> {

            return networkService.getMission()
                    .map(MissionsBodySource) as Single<Raw>
        }
    }

    private object MissionsBodySource : Function<ResponseBody, BufferedSource> {
        override fun apply(t: ResponseBody) = t.source()
    }

    private val store: Store<MissionResponse, String>

    init {
        val unit = TimeUnit.HOURS
        val persister = storeCreator.createPersister(storeCreator.application, MissionsResolver<String>(), 1, unit)
        val memoryPolicy = MemoryPolicy.builder().setExpireAfter(1).setExpireAfterTimeUnit(unit).build()
        val parser = GsonParserFactory.createSourceParser<MissionResponse>(storeCreator.gson, MissionsTypeToken().type)
        val builder = StoreBuilder.parsedWithKey<String, BufferedSource, MissionResponse>()
                .memoryPolicy(memoryPolicy)
                .fetcher(MissionsFetcher<BufferedSource, String>(networkService))
                .parser(parser)
        // Without a persister the response is kept in memory only.
        store = (if (persister != null) builder.persister(persister) else builder).open()
    }

    /**
     * A cached response can be served for up to an hour, as long as its deadline has not passed.
     */
    fun getMission() : Single<MissionStatus> {

        return store.get("")
                .map { MissionStatus.create(it) }
                .flatMap { mission ->
                    val date = Schedulers.computation().now(TimeUnit.MILLISECONDS)

                    // A mission past its deadline is fetched again from the network
                    if (date > mission.deadLine) fetchMission() else Single.just(mission)
                }

    }

    /**
     * Store.fetch skips the memory and disk caches, goes to the fetcher and saves the new
     * response, so later getMission calls return it.
     */
    fun fetchMission() : Single<MissionStatus> {
        return store.fetch("")
                .map { MissionStatus.create(it) }
    }

}
