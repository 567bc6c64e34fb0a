/*
 * Option case that holds a non-null value; equality and hash code depend only on that value.
 */
package com.weldavik.option

class Some<out T : Any>(val value: T) : Option<T>() {
    override fun toString() = "Some(value=$value)"

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Some<*> && this.value == other.value)

    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
