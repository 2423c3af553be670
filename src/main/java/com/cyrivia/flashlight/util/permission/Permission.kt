/*
 * Maps each permission kind to the Android permission strings requested together.
 */
package com.cyrivia.flashlight.util.permission

import com.cyrivia.flashlight.extension.notificationPermission

enum class Permission(val lsPermission: Array<String>) {
    NOTIFICATION(notificationPermission)
}
