package me.almelix.earn

import io.a.a.a_2

/**
 * logPush defaults to false when the caller omits it.
 */
data class EarnParams(
        val coins: Long,
        val missionCoins: Long,
        val logPush: Boolean = false
) : a_2
