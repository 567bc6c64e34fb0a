/*
 * Implemented by the application object so that activities can reach the GamesComponent.
 */
package com.weldavik.games

interface GameComponentProvider {
    val gamesComponent: GamesComponent
}
