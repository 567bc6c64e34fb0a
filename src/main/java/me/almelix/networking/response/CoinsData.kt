/*
 * Parsed result of getCoins, holding the coin count as a Long.
 */
package me.almelix.networking.response

data class CoinsData (
        val coins: Long
)
