/*
 * Mutable holder for strobe on and off durations, each defaulting to 1000, plus a checked flag.
 */
package com.cyrivia.flashlight.data

data class FlashAlert(
    var stroboscopeOn: Long = 1000L,
    var stroboscopeOff: Long = 1000L,
    var isStatusChecked: Boolean = false,
)
