/*
 * Wraps one MyCameraImpl, created by setup() and dropped by release(). Every other call forwards
 * to it and does nothing while it is null. The toggle methods store the resulting on/off state in
 * isFlashlightOn and pass it to onFlashStateChange, so the caller hears of each change.
 */
package com.cyrivia.flashlight.util.flashlight

import android.content.Context
import android.util.Log

import com.cyrivia.flashlight.camera.CameraTorchListener
import com.cyrivia.flashlight.camera.MyCameraImpl

@Suppress("DEPRECATION")
class FlashLightController(
    private val context: Context,
    private val onFlashStateChange: (isOn: Boolean) -> Unit
) {
    var isFlashlightOn = false
    private var cameraImpl: MyCameraImpl? = null

    fun setup() {
        setupCameraImpl()
    }

    fun release() {
        cameraImpl?.releaseCamera()
        cameraImpl = null
    }

    fun handleCameraSetup() {
        cameraImpl?.handleCameraSetup()
    }

    fun stopFlash() {
        cameraImpl?.stopAllFlash()
        onFlashStateChange(false)
    }

    fun updateStroboFlash(stroboOn: Long, stroboOff: Long) {
        cameraImpl?.setStroboFrequencies(stroboOn, stroboOff)
    }

    fun toggleStroboscope(): Boolean {
        // A null cameraImpl counts as off, because null == true is false.
        val isOn = cameraImpl?.toggleStroboscope() == true
        isFlashlightOn = isOn
        onFlashStateChange(isOn)
        return isFlashlightOn
    }

    fun playStroboFlash() {
        // Tries to toggle up to six times and returns at the first call that reports the strobe as
        // on.
        for (i in 0..5) {
            if (cameraImpl?.toggleStroboscope() == true) {
                Log.d("#333333333111", "playStroboFlash: ")
                return
            }
        }
    }

    fun toggleSOS(): Boolean {
        val isOn = cameraImpl?.toggleSOS() == true
        isFlashlightOn = isOn
        onFlashStateChange(isOn)
        return isFlashlightOn
    }

    fun toggleFlashlight(): Boolean {
        cameraImpl?.toggleFlashlight()
        // The state is read back from MyCameraImpl rather than taken from the toggle call.
        isFlashlightOn = MyCameraImpl.isFlashlightOn()
        onFlashStateChange(isFlashlightOn)
        return isFlashlightOn
    }

    private fun setupCameraImpl() {
        cameraImpl = MyCameraImpl(context, object : CameraTorchListener {
            override fun onTorchEnabled(isEnabled: Boolean) {
            }

            override fun onTorchUnavailable() {
                // If this fires before the constructor returns and the field is assigned,
                // cameraImpl is still null and the call is skipped.
                cameraImpl?.onCameraNotAvailable()
            }
        })
    }
}
