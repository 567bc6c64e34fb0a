package com.weldavik.option

/**
 * A value that may be missing: [Some] holds one, [None] holds none.
 */
sealed class Option<out T : Any> {
    fun orNull(): T? = when (this) {
        is Some -> value
        None -> null
    }
}

/**
 * Null becomes None and any other value becomes Some, so a Some never holds null.
 */
fun <T : Any> T?.toOption(): Option<T> = if (this == null) None else Some(this)
