/*
 * Each typed helper reads and writes one SharedPreferences entry per property by handing its
 * getter and its Editor putter to delegate.
 */
package com.weldavik.klib

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates backed by SharedPreferences. A null key stores the value under the
 * property's name; writes go through apply, so they reach the disk in the background.
 */
fun SharedPreferences.string(default: String, key: String? = null): ReadWriteProperty<Any, String> =
        delegate(default, key, { k, d -> getString(k, d)!! }, { k, v -> putString(k, v) })

fun SharedPreferences.boolean(default: Boolean, key: String? = null): ReadWriteProperty<Any, Boolean> =
        delegate(default, key, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })

fun SharedPreferences.int(default: Int, key: String? = null): ReadWriteProperty<Any, Int> =
        delegate(default, key, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })

fun SharedPreferences.long(default: Long, key: String? = null): ReadWriteProperty<Any, Long> =
        delegate(default, key, { k, d -> getLong(k, d) }, { k, v -> putLong(k, v) })

/**
 * get and put are crossinline because they are called inside the returned object's members, not in
 * the inline body itself.
 */
private inline fun <T> SharedPreferences.delegate(
        default: T,
        key: String?,
        crossinline get: SharedPreferences.(String, T) -> T,
        crossinline put: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    // Every read goes back to the preferences, so nothing is cached here, and an entry that was
    // never stored yields the default.
    override fun getValue(thisRef: Any, property: KProperty<*>): T = get(key ?: property.name, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // apply updates SharedPreferences' in-memory copy at once, so a read right after the write
        // already sees the new value.
        edit().put(key ?: property.name, value).apply()
    }
}
