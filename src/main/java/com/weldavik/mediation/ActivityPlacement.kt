/*
 * Ties an ad placement and a list position to the activity showing it.
 */
package com.weldavik.mediation

import android.app.Activity

data class ActivityPlacement(
        val activity: Activity,
        val placement: AdPlacement,
        val positionInList: Int
)
