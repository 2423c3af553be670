/*
 * Sets up process-wide services at startup. It stores itself as the shared instance, gives WebView
 * a separate data directory in secondary processes, starts Adjust, and configures billing with its
 * subscription and in-app product ids.
 */
package com.cyrivia.flashlight.ads

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.cyrivia.flashlight.ads.billing.BillingHelper
import com.cyrivia.flashlight.ads.billing.model.InApp
import com.cyrivia.flashlight.util.MySharePreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class MyApplication : Application() {
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the others, and the work runs
     * on the IO dispatcher.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()

        myApplication = this

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Since Android P, processes cannot share one WebView data directory, so any process
            // other than the main one gets a suffix named after itself.
            if (packageName != getProcessName()) {
                WebView.setDataDirectorySuffix(getProcessName())
            }
        }

        AdjustManager.init(this, "YOUR_ADJUST_APP_TOKEN")

        // The product keys are set before initialize so that billing starts with them.
        BillingHelper
            .setSubKeys(mutableListOf("flash_sub_week", "flash_sub_month", "flash_sub_year"))
            .setInAppKeys(mutableListOf(InApp("premium_inapp")))
            .initialize(this)
    }

    companion object {
        var myApplication: MyApplication? = null
        val mySharePreference: MySharePreference get() = MySharePreference.getInstance(getInstance())

        /**
         * Returns the instance stored in onCreate; if none is stored yet, it constructs a new
         * MyApplication and keeps it.
         */
        fun getInstance(): MyApplication {
            if (myApplication == null) {
                myApplication = MyApplication()
            }
            return myApplication as MyApplication
        }
    }
}
