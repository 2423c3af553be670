/*
 * Starts the Adjust SDK in production mode with verbose logging. It then registers activity
 * callbacks that report every activity resume and pause to Adjust, so Adjust's session tracking
 * follows whichever activity is in the foreground.
 */
package com.cyrivia.flashlight.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel

object AdjustManager {


    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    fun init(myApplication: Application, appToken: String) {
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(myApplication, appToken, environment, false)
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.initSdk(config)
        // Each call registers another callback object, so calling init twice would report every
        // resume and pause twice.
        myApplication.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }
}
