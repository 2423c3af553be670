/*
 * Single-method callback reporting a SwitchButton's new open state, usable as a lambda.
 */
package com.cyrivia.flashlight.customview.switch_button

fun interface SwitchChangeListener {
    fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton)
}
