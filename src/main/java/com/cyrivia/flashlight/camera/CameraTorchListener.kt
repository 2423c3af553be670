package com.cyrivia.flashlight.camera

/**
 * Torch state reported by CameraManager for the flash camera MyCameraImpl uses.
 */
interface CameraTorchListener {
    fun onTorchEnabled(isEnabled: Boolean)

    /**
     * The torch cannot be switched, for example while another app holds the camera.
     */
    fun onTorchUnavailable()
}
