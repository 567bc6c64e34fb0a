/*
 * Ad slot contract whose only member reports a maximum duration in seconds.
 */
package com.weldavik.mediation

interface AdPlacement {
    fun maxDurationInSeconds(): Int
}
