/*
 * The single empty Option, printed as None.
 */
package com.weldavik.option

object None : Option<Nothing>() {
    override fun toString() = "None"
}
