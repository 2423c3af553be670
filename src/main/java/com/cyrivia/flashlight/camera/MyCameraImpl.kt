package com.cyrivia.flashlight.camera

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper

/**
 * Drives the camera torch through CameraManager in one of three modes: a strobe with on/off
 * times, the SOS pattern, or a steady light. Starting one mode stops the others. All timing runs
 * on the main looper, so every call is expected from the main thread.
 */
class MyCameraImpl(context: Context, private val listener: CameraTorchListener) {

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val handler = Handler(Looper.getMainLooper())

    private var cameraId: String? = null
    private var isTorchCallbackRegistered = false

    private var stroboOnTime = 1000L
    private var stroboOffTime = 1000L
    private var isStroboOn = false
    private var isStroboLightOn = false

    private var isSOSOn = false
    private var sosStep = 0

    private val torchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            if (cameraId == this@MyCameraImpl.cameraId) listener.onTorchEnabled(enabled)
        }

        override fun onTorchModeUnavailable(cameraId: String) {
            if (cameraId == this@MyCameraImpl.cameraId) listener.onTorchUnavailable()
        }
    }

    /**
     * Each step flips the torch and waits the on or off time read at that moment, so new
     * frequencies apply from the next step.
     */
    private val stroboRunnable = object : Runnable {
        override fun run() {
            if (!isStroboOn) return
            isStroboLightOn = !isStroboLightOn
            setTorch(isStroboLightOn)
            handler.postDelayed(this, if (isStroboLightOn) stroboOnTime else stroboOffTime)
        }
    }

    /**
     * Walks SOS_PATTERN: even steps light the torch, odd steps leave it dark, each for its
     * number of SOS_UNIT_MS units, then starts over.
     */
    private val sosRunnable = object : Runnable {
        override fun run() {
            if (!isSOSOn) return
            setTorch(sosStep % 2 == 0)
            handler.postDelayed(this, SOS_PATTERN[sosStep] * SOS_UNIT_MS)
            sosStep = (sosStep + 1) % SOS_PATTERN.size
        }
    }

    /**
     * Looks up the flash camera again and starts listening to its torch state. The callback is
     * registered once, until releaseCamera.
     */
    fun handleCameraSetup() {
        cameraId = findFlashCameraId()
        if (!isTorchCallbackRegistered) {
            cameraManager.registerTorchCallback(torchCallback, handler)
            isTorchCallbackRegistered = true
        }
    }

    fun setStroboFrequencies(stroboOn: Long, stroboOff: Long) {
        stroboOnTime = stroboOn
        stroboOffTime = stroboOff
    }

    /**
     * Returns true when the strobe is running afterwards. With no flash camera it stays off.
     */
    fun toggleStroboscope(): Boolean {
        if (isStroboOn) {
            stopAllFlash()
            return false
        }
        stopAllFlash()
        if (flashCameraId() == null) return false
        isStroboOn = true
        isStroboLightOn = false
        // The first step runs now, so the torch is lit when this returns.
        stroboRunnable.run()
        return true
    }

    /**
     * Returns true when the SOS pattern is running afterwards. With no flash camera it stays off.
     */
    fun toggleSOS(): Boolean {
        if (isSOSOn) {
            stopAllFlash()
            return false
        }
        stopAllFlash()
        if (flashCameraId() == null) return false
        isSOSOn = true
        sosStep = 0
        sosRunnable.run()
        return true
    }

    /**
     * Switches the steady light. The new state is read through isFlashlightOn().
     */
    fun toggleFlashlight(): Boolean {
        val turnOn = !flashlightOn
        stopAllFlash()
        if (turnOn) {
            flashlightOn = setTorch(true)
        }
        return flashlightOn
    }

    fun stopAllFlash() {
        stopModes()
        if (cameraId != null) setTorch(false)
    }

    /**
     * The torch cannot be driven while unavailable, so only the running modes are cleared.
     */
    fun onCameraNotAvailable() {
        stopModes()
    }

    fun releaseCamera() {
        stopAllFlash()
        if (isTorchCallbackRegistered) {
            cameraManager.unregisterTorchCallback(torchCallback)
            isTorchCallbackRegistered = false
        }
    }

    private fun stopModes() {
        handler.removeCallbacks(stroboRunnable)
        handler.removeCallbacks(sosRunnable)
        isStroboOn = false
        isStroboLightOn = false
        isSOSOn = false
        flashlightOn = false
    }

    private fun flashCameraId(): String? = cameraId ?: findFlashCameraId().also { cameraId = it }

    private fun findFlashCameraId(): String? = try {
        cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it)
                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
    } catch (e: CameraAccessException) {
        null
    }

    /**
     * Returns false when the torch could not be switched, for example while the camera is in use.
     */
    private fun setTorch(enabled: Boolean): Boolean {
        val id = flashCameraId() ?: return false
        return try {
            cameraManager.setTorchMode(id, enabled)
            true
        } catch (e: CameraAccessException) {
            false
        }
    }

    companion object {
        /**
         * One Morse unit. A dot is 1 unit, a dash 3; the gap is 1 unit inside a letter, 3 between
         * letters and 7 before the pattern repeats.
         */
        private const val SOS_UNIT_MS = 200L

        /**
         * "... --- ..." as alternating lit and dark lengths in units.
         */
        private val SOS_PATTERN = longArrayOf(
            1, 1, 1, 1, 1, 3,
            3, 1, 3, 1, 3, 3,
            1, 1, 1, 1, 1, 7
        )

        /**
         * Shared by every instance, since they all drive the same torch.
         */
        private var flashlightOn = false

        /**
         * True while the steady light is on.
         */
        fun isFlashlightOn(): Boolean = flashlightOn
    }
}
