/*
 * Groups one event's category, action, optional label and optional value.
 */
package com.weldavik.analytics

data class AnalyticsEvent(val category: String, val action: String, val label: String?, val value: Long?)
