/*
 * Reply from contactsRequest and captchaRequest, and its status may be null.
 */
package me.almelix.networking.response

data class StatusData (
        val status: String?
)
