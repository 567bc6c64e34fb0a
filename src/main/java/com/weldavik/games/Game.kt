/*
 * Lists the playable games, each with its server name, icon and display name.
 */
package com.weldavik.games

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

enum class Game(val serverName: String, @DrawableRes val iconRes: Int, @StringRes val nameRes: Int) {
    TRIS("tris", R.drawable.tris_icon, R.string.tris),
    SPINNER("fidgetspinner", R.drawable.spinner_icon, R.string.space_spinner),
    SOLITAIRE("solitaire", R.drawable.solitaire_icon, R.string.solitaire);

    companion object {
        /**
         * Scans every value for an exact server name match, so "fidgetspinner" gives SPINNER and
         * an unknown name gives null.
         */
        fun from(name: String): Game? = Game.values().find { it.serverName == name }
    }
}
