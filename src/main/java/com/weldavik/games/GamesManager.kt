/*
 * Keeps an in-memory list of game statuses from the network service and serves it from memory
 * until an entry expires. After a start or end call succeeds, it patches the cached entries, and
 * those patches reach later getGames calls.
 */
package com.weldavik.games

import com.weldavik.games.data.EndRequest
import com.weldavik.games.data.GameStatus
import com.weldavik.games.data.StartRequest
import io.reactivex.Single

class GamesManager(private val gamesNetworkService: GamesNetworkService) {

    private var cache: MutableList<GameStatus>? = null

    fun getGames() =
            if(isCacheValid()) {
                // isCacheValid is false when cache is null, so cache is non-null here.
                Single.just(cache!!)
            } else {
                gamesNetworkService.getGames()
                        .flattenAsObservable { it.games }
                        .filter { Game.from(it.name) != null }
                        .toList()
                        .doOnSuccess { cache = ArrayList(it) }
            }

    // expireTime is in seconds; the cache is valid only while no entry has expired
    private fun isCacheValid() = cache?.none { it.expireTime*1000<System.currentTimeMillis() } ?: false

    fun start(game: String) = gamesNetworkService.start(StartRequest(game))
            .doOnSuccess { decrementLeft(game) }

    /**
     * Only the first entry with this name changes, for example left 3 becomes 2. With no cache,
     * nothing happens.
     */
    private fun decrementLeft(name: String) { cache?.let { cache ->
        for (i in 0 until cache.size) {
            if (cache[i].name == name) {
                cache[i] = cache[i].copy(left = cache[i].left - 1)
                break
            }
        }
    }}

    fun end(id: String, outcome: Int) = gamesNetworkService.end(EndRequest(id = id, outcome = outcome))
            .doOnSuccess { updateCache(it) }

    /**
     * Replaces the first cached entry with the same name by the server's status. A status with no
     * matching name is not added.
     */
    private fun updateCache(status: GameStatus) { cache?.let { cache ->
        for (i in 0 until cache.size) {
            if (cache[i].name == status.name) {
                cache[i] = status
                break
            }
        }
    }}

}
