package com.cyrivia.flashlight.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cyrivia.flashlight.callback.HandleEventCheckPermissionListener
import com.cyrivia.flashlight.extension.registerActivityResultLauncher

/**
 * Checks and asks for the runtime permissions the flash features use. Asking needs context to
 * be an AppCompatActivity; from any other context (or none) a missing permission is reported as
 * refused.
 */
class PermissionManager(private val context: Context?) {

    /**
     * True when this app's notification listener is enabled in the system settings.
     */
    fun isNotificationServiceRunning(): Boolean = context != null &&
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /**
     * READ_PHONE_STATE lets the call service follow the ringing state.
     */
    fun isPermissionCallManagerGranted(): Boolean = isGranted(Manifest.permission.READ_PHONE_STATE)

    fun isCameraPermissionGranted(): Boolean = isGranted(Manifest.permission.CAMERA)

    fun checkPermissionRecordAudio(listener: HandleEventCheckPermissionListener) {
        checkPermission(Manifest.permission.RECORD_AUDIO, listener)
    }

    fun checkPermissionPhoneCallManager(listener: HandleEventCheckPermissionListener) {
        checkPermission(Manifest.permission.READ_PHONE_STATE, listener)
    }

    fun checkPermissionCamera(listener: HandleEventCheckPermissionListener) {
        checkPermission(Manifest.permission.CAMERA, listener)
    }

    private fun isGranted(permission: String): Boolean = context != null &&
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Answers at once when the permission is held; otherwise asks the system once and passes on
     * its answer. The launcher is registered per request and dropped when the answer arrives.
     */
    private fun checkPermission(permission: String, listener: HandleEventCheckPermissionListener) {
        if (isGranted(permission)) {
            listener.onRequestPermissionStateChange(true)
            return
        }
        val activity = context as? AppCompatActivity
        if (activity == null) {
            listener.onRequestPermissionStateChange(false)
            return
        }
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.registerActivityResultLauncher(ActivityResultContracts.RequestPermission()) { isGranted ->
            launcher?.unregister()
            listener.onRequestPermissionStateChange(isGranted)
        }
        launcher.launch(permission)
    }
}
