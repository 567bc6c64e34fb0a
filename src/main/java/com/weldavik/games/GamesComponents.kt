package com.weldavik.games

import android.app.Activity

/**
 * The games component, from the application (a [GameComponentProvider]).
 */
val Activity.gamesComponent: GamesComponent
    get() = getGamesComponent()

/**
 * getGamesComponent(activity): the same, with the activity as the argument.
 */
@JvmName("gamesComponentOf")
fun getGamesComponent(activity: Activity): GamesComponent = activity.getGamesComponent()
