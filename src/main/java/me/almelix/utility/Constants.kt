/*
 * Shared constant strings: a terms link and log labels.
 */
package me.almelix.utility

object Constants {
    const val TERMS_AND_CONDITIONS = "http://launchpad.example/terms/"

    object Log {
        const val PUSH = "PUSH"
        const val COINS_GAINED = "Coins gained"
    }
}
