/*
 * Pairs a string id with an integer outcome in one plain value object.
 */
package com.weldavik.games.data

data class EndRequest(
    val id: String,
    val outcome: Int
)
