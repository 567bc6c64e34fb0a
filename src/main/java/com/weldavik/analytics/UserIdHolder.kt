/*
 * Supplies the user id that AnalyticsManager attaches to tracker hits.
 */
package com.weldavik.analytics

interface UserIdHolder {
    val userId: String
}
