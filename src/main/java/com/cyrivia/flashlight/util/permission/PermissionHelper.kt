/*
 * Runs a chain of runtime permission requests for an activity, one Permission at a time, starting
 * from the head of the list. Each step registers a fresh launcher, launches it, and unregisters it
 * once the result arrives. A full grant moves on to the next entry, and any refusal shows a dialog
 * that offers the app's settings page. onGranted runs only after the last entry is granted, and
 * then the state is cleared.
 */
package com.cyrivia.flashlight.util.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.cyrivia.flashlight.dialog.setting.DialogGotoSetting
import com.cyrivia.flashlight.extension.registerActivityResultLauncher

class PermissionHelper(private val activity: AppCompatActivity) {

    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var permissionsToCheck = arrayListOf<Permission>()
    private var currentPermission: Permission? = null
    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    /**
     * Built once, at the first denial; it calls the onDenied of the latest request.
     */
    private val dialogGotoSetting: DialogGotoSetting by lazy {
        DialogGotoSetting(activity, { goToSetting() }, { onDenied?.invoke() })
    }


    fun request(
        permissions: ArrayList<Permission>,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {
        // An empty list returns at once, so neither callback runs.
        if (permissions.isEmpty()) return

        // The caller's list is kept by reference rather than copied, and it is later shrunk and
        // cleared in place.
        permissionsToCheck = permissions
        this.onGranted = onGranted
        this.onDenied = onDenied
        requestNext()
    }

    private fun requestNext() {
        currentPermission = permissionsToCheck.firstOrNull()
        currentPermission?.let {
            launcher = activity.registerActivityResultLauncher(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                requestPermissionInSettingResult(result)
            }
            launcher?.launch(it.lsPermission)
        }
    }


    private fun requestPermissionInSettingResult(permissions: Map<String, Boolean>) {
        // A single false entry counts as a denial, for example when one of two requested strings
        // is refused.
        if (permissions.values.any { !it }) {
            onPermissionDenied()
        } else {
            checkNextPermission()
        }

        launcher?.unregister()
        launcher = null
    }


    private fun checkNextPermission() {
        // When only one entry is left, its grant finishes the chain instead of removing it.
        if (permissionsToCheck.size > 1) {
            permissionsToCheck.removeAt(0)
            requestNext()
        } else {
            onGranted?.invoke()
            reset()
        }
    }


    private fun onPermissionDenied() {
        dialogGotoSetting.showDialog()
    }


    /**
     * Opens this app's details page in system settings, addressed by a package URI; the dialog
     * calls it.
     */
    internal fun goToSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    private fun reset() {
        onGranted = null
        currentPermission = null
        permissionsToCheck.clear()
    }
}
