/*
 * Starts the call-flash service after the device powers on, but only when the stored
 * "ALERT_CALL_PHONE" alert is checked; a null or unchecked alert leaves it off. Both the standard
 * boot-completed action and the QUICKBOOT_POWERON action are handled, and any other or null action
 * is ignored.
 */
package com.cyrivia.flashlight.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.service.PhoneCallComingService

class BootCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            ACTION_QUICKBOOT_POWERON, Intent.ACTION_BOOT_COMPLETED -> {
                val flashAlert = MyApplication.mySharePreference
                    .getFlashAlert(flashAlertName = "ALERT_CALL_PHONE")
                if (flashAlert?.isStatusChecked == true) {
                    PhoneCallComingService.startPhoneCallService(
                        context = context,
                        isEnabled = true
                    )
                }
            }
        }
    }

    companion object {
        private const val ACTION_QUICKBOOT_POWERON = "android.intent.action.QUICKBOOT_POWERON"
    }

}
