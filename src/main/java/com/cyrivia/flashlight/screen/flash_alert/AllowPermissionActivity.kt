/*
 * Opens the system notification-listener settings screen when the user taps OK. When the user
 * comes back, it returns RESULT_OK to the caller only if PermissionManager reports the
 * notification service running, and then closes in both cases.
 */
package com.cyrivia.flashlight.screen.flash_alert

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.cyrivia.flashlight.databinding.ActivityAlowPermissionActivityBinding
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.util.PermissionManager

class AllowPermissionActivity :
    BaseActivity<ActivityAlowPermissionActivityBinding>(ActivityAlowPermissionActivityBinding::inflate) {

    private val permissionManager by lazy { PermissionManager(this) }
    /**
     * Set only after the settings screen has been launched.
     */
    private var isGotoSetting = false

    override fun initView() {

    }

    override fun handleEvents() {
        binding.btnOkPermission.setOnClickListener {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            startActivity(intent)

            isGotoSetting = true
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the screen first shows, so without this flag the activity would
        // finish before the user could tap the button.
        if(isGotoSetting) {
            if(permissionManager.isNotificationServiceRunning()) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }
}
