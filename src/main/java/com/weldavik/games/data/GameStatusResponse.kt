/*
 * Wraps a list of GameStatus entries as a single response value.
 */
package com.weldavik.games.data

data class GameStatusResponse(
    val games: List<GameStatus>
)
