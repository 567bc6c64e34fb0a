/*
 * These list helpers each return a new list, so the receiver is left unchanged.
 */
package com.weldavik.klib

fun <T> List<T>.mapAtPos(pos: Int, map: (T) -> T)= toMutableList().apply { this[pos] = map(this[pos]) }
fun <T> List<T>.mapWhen(predicate: (T) -> Boolean, map: (T) -> T) = map { if (predicate(it)) map(it) else it }
fun <T> List<T>.removeAt(pos: Int) = toMutableList().apply { removeAt(pos) }
