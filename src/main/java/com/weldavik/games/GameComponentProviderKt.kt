/*
 * Lets any activity fetch GamesComponent; the cast throws ClassCastException if the application is
 * not a GameComponentProvider.
 */
@file:JvmName("GameComponentProviderKt")

package com.weldavik.games

import android.app.Activity

fun Activity.getGamesComponent(): GamesComponent = (applicationContext as GameComponentProvider).gamesComponent
