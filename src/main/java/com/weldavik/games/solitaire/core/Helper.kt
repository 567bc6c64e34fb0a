package com.weldavik.games.solitaire.core

object Helper {

  /** What the game asks of the screen that hosts it. */
  interface ActionResolver {
    /**
     * Solitaire calls this at most once, when a move first wins the game.
     */
    fun endGame()
  }
}
