/*
 * Stores a list of strings as JSON in shared preferences for a delegated property, reading storage
 * once and then serving the list from memory.
 */
package me.almelix.services.offers

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class JsonListCachedDelegate(
    private val preferences: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, List<String>> {
    /**
     * Null until the first read or write; after that, reads never touch preferences.
     */
    private var value: List<String>? = null
    private val gson = Gson()

    override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
        return value
            ?: run {
                // The key falls back to the property name; a missing entry reads as blank, which
                // gives an empty list.
                val input = preferences.getString(key ?: property.name, "")!!

                val list = if (input.isBlank()) emptyList()
                else {
                    val type = object : TypeToken<List<String>>() {}.type
                    gson.fromJson<List<String>>(input, type)
                }
                value = list
                list
            }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
        preferences.edit().putString(key ?: property.name, gson.toJson(value)).apply()
        this.value = value
    }
}
