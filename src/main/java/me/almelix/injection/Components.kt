package me.almelix.injection

import android.content.Context
import android.support.v4.app.Fragment

/**
 * The application component, reached from any Context (activity, service, receiver's context) or
 * from an attached fragment.
 */
val Context.component: AlmeLixApplicationComponent
    get() = getComponent()

val Fragment.component: AlmeLixApplicationComponent
    get() = getComponent()

/**
 * getComponent(x): the same, with the context or fragment as the argument.
 */
@JvmName("componentOf")
fun getComponent(context: Context): AlmeLixApplicationComponent = context.getComponent()

/**
 * Both overloads share the Java name componentOf; their parameter types keep them apart.
 */
@JvmName("componentOf")
fun getComponent(fragment: Fragment): AlmeLixApplicationComponent = fragment.getComponent()
