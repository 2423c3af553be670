package com.cyrivia.flashlight.extension

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the navigation bar; a swipe from the edge shows it for a moment.
 */
fun Activity.hideNavigationBar() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(WindowInsetsCompat.Type.navigationBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * isDrawEdgeToEdge lays the content under transparent status and navigation bars; false leaves
 * the layout as it is. isLightIcon is the platform's "light bars" look: dark icons, for a light
 * background.
 */
@Suppress("DEPRECATION")
fun Activity.setSystemBar(isDrawEdgeToEdge: Boolean = false, isLightIcon: Boolean = false) {
    if (isDrawEdgeToEdge) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = isLightIcon
        isAppearanceLightNavigationBars = isLightIcon
    }
}
