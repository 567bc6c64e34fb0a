/*
 * Holds only a game name string in one plain value object.
 */
package com.weldavik.games.data

data class StartRequest(
    val game: String
)
