/*
 * Exception type that ProfilePresenter throws on purpose and checks for in retry.
 */
package me.almelix.profile

class FakeCrashException : RuntimeException()
