package com.cyrivia.flashlight.callback

/**
 * Told the outcome of a PermissionManager check: true right away when the permission is already
 * held, otherwise the answer to the request.
 */
interface HandleEventCheckPermissionListener {
    fun onRequestPermissionStateChange(isGranted: Boolean)
}
