package com.cyrivia.flashlight.extension

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.cyrivia.flashlight.util.Settings

/**
 * True once premium has been bought (the flag Settings.setPremiumUpgraded stores).
 */
fun isUpgraded(): Boolean = Settings.isPremiumUpgraded()

fun isOreoPlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isUpsideDownCakePlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

/**
 * POST_NOTIFICATIONS exists from API 33; below that the list is empty and nothing is asked.
 */
val notificationPermission: Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        emptyArray()
    }

/**
 * Below API 33 notifications need no runtime grant, so this is true there.
 */
fun isNotificationPermissionGranted(context: Context): Boolean =
    notificationPermission.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

/**
 * getRunningServices still lists the caller's own services, which is all this asks about.
 */
@Suppress("DEPRECATION")
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.getRunningServices(Int.MAX_VALUE)
        .any { it.service.className == serviceClass.name }
}
