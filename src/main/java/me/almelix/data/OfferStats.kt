/*
 * Per-service offer counters for impressions, clicks and installs, each starting at zero.
 */
package me.almelix.data

data class OfferStats(
    val service: String,
    val id: String,
    val impression: Int = 0,
    val click: Int = 0,
    val install: Int = 0
)
