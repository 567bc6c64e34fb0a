/*
 * Applies one transform to both halves of a pair, directly or per Observable emission.
 */
package com.weldavik.klib

import io.reactivex.Observable

inline fun <T, R> Pair<T, T>.map(transform: (T) -> R) = transform(first) to transform(second)
inline fun <T, R> Observable<Pair<T, T>>.mapPair(crossinline transform: (T) -> R) = map { transform(it.first) to transform(it.second) }
