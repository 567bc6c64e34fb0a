/*
 * Builds and shows a snackbar on the activity's content view, indefinite by default, adding a
 * coloured action button only when a label is passed.
 */
package me.almelix.utility

import android.app.Activity
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat

import me.almelix.R

class Snackbars {
    fun showSnackBar(activity: Activity, text: String, duration: Int = Snackbar.LENGTH_INDEFINITE, actionString: String? = null, action: (() -> Unit)? = null) {
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, duration)
        if (actionString != null) {
            // With a label but a null action, the button still appears and runs nothing.
            snackbar.setAction(actionString) {action?.invoke()}
            snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.shadow_text))
        }
        snackbar.show()
    }
}
