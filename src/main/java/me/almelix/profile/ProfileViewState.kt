/*
 * Immutable profile state. loggedIn stays false until the presenter checks the login service.
 */
package me.almelix.profile

data class ProfileViewState(
    val loggedIn: Boolean = false
)
