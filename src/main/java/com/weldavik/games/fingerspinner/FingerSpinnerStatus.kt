/*
 * Game phases: IN_PROGRESS accepts swipes, and ENDED stops animation updates.
 */
package com.weldavik.games.fingerspinner

enum class FingerSpinnerStatus {
    IN_PROGRESS,
    ENDED
}
