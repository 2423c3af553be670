/*
 * Configures the flash alert for one alert type, chosen by the TYPE_ALERT extra: call,
 * notification, or SMS for any other value. The stored FlashAlert is loaded in initData, bound to
 * the status switch and the two strobe seek bars in initView, and written back whenever the switch
 * changes or a seek bar is released. Turning the switch on first checks a permission, then saves,
 * shows an installing dialog and after 1200 ms moves to the next screen and finishes. The
 * FlashLightController made in initControl drives the Test button, is stopped on pause and
 * released on destroy with the media player.
 */
package com.cyrivia.flashlight.screen.flash_alert

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.ads.open_ads.AppOpenManager
import com.cyrivia.flashlight.data.FlashAlert
import com.cyrivia.flashlight.databinding.ActivitySettingsFlashAlertBinding
import com.cyrivia.flashlight.dialog.DialogAskToAllowPermission
import com.cyrivia.flashlight.dialog.DialogInstalling
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.isNotificationPermissionGranted
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.extension.setOnSeekBarChangeListener
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.service.PhoneCallComingService
import com.cyrivia.flashlight.util.PermissionManager
import com.cyrivia.flashlight.util.Settings
import com.cyrivia.flashlight.util.Utils
import com.cyrivia.flashlight.util.flashlight.FlashLightController
import com.cyrivia.flashlight.util.permission.Permission

class SettingsFlashAlertActivity : BaseActivity<ActivitySettingsFlashAlertBinding>(ActivitySettingsFlashAlertBinding::inflate) {
    /**
     * Also the preference key, so each alert type keeps its own saved config.
     */
    private val typeAlert: String? by lazy { intent.getStringExtra("TYPE_ALERT") }
    private val dialogAskToAllowPermission: DialogAskToAllowPermission by lazy { DialogAskToAllowPermission(this, ::gotoRequestNotificationListenerPermission) }
    private val dialogInstalling: DialogInstalling by lazy { DialogInstalling(this) }
    private val permissionManager: PermissionManager by lazy { PermissionManager(this) }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. On RESULT_OK, setting isChecked fires the switch listener again, so a
     * running service now goes through the enable path.
     */
    private val startGrandNotificationPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            AppOpenManager.isUserOutApp = false
            binding.swStatus.isChecked = permissionManager.isNotificationServiceRunning()
        }
    }

    /**
     * Null until initData runs; initStatus dereferences it with !!, so initData must come before
     * initView.
     */
    private var currentFlashAlertConfig: FlashAlert? = null
    private var flashLightController: FlashLightController? = null
    private var mMedia: MediaPlayer? = null

    override fun initControl() {
        super.initControl()
        flashLightController = FlashLightController(this, ::onFlashStateChange).also {
            it.setup()
        }
    }

    override fun initData() {
        super.initData()
        // A default FlashAlert is used when nothing is stored for this type.
        currentFlashAlertConfig = MyApplication.mySharePreference.getFlashAlert(typeAlert) ?: FlashAlert()
    }

    override fun initView() {
        initStatus()
        initProgress()
        setUIByAlertType()
    }

    override fun handleEvents() {
        binding.swStatus.setOnCheckedChangeListener { _, isChecked ->
            stopFlash()
            if (isChecked) {
                // Non-call alerts need the notification listener service. The dialog can open its
                // settings, and forcing the switch off re-enters this listener with false, which
                // saves the alert as disabled.
                if (!permissionManager.isNotificationServiceRunning() && typeAlert != "ALERT_CALL_PHONE") {
                    dialogAskToAllowPermission.showDialog()
                    binding.swStatus.isChecked = false
                } else {
                    if (typeAlert == "ALERT_CALL_PHONE" && !isNotificationPermissionGranted(this)) {
                        // Call alerts need the runtime notification permission instead: granting
                        // continues to openDialogLoading, denying reverts the switch, which saves
                        // false and stops the call service.
                        requestPermissions(arrayListOf(Permission.NOTIFICATION), ::openDialogLoading, { binding.swStatus.isChecked = false })
                        return@setOnCheckedChangeListener
                    }
                    openDialogLoading()
                }
            } else {
                currentFlashAlertConfig?.isStatusChecked = false
                saveAlertFlash()
                if (typeAlert == "ALERT_CALL_PHONE")
                    stopCallPhoneService()
            }
        }

        binding.btnTest.setOnClickListener {
            handleFlash()
        }

        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Dragging refreshes the labels and the live strobe timing; the value is saved only when
        // the touch ends, so there is one preference write per drag.
        binding.sbAlertOnTime.setOnSeekBarChangeListener(
            onProgressChanged = {
                updateValue()
            },
            onStopTrackingTouch = {
                currentFlashAlertConfig?.stroboscopeOn = this.toLong()
                saveAlertFlash()
            }
        )
        binding.sbAlertOffTime.setOnSeekBarChangeListener(
            onProgressChanged = {
                updateValue()
            },
            onStopTrackingTouch = {
                currentFlashAlertConfig?.stroboscopeOff = this.toLong()
                saveAlertFlash()
            }
        )
    }

    private fun onFlashStateChange(isFlashOn: Boolean) {
        binding.btnTest.setText(if (isFlashOn) R.string.txt_stop else R.string.txt_test)
    }

    private fun initStatus() {
        binding.swStatus.isChecked = currentFlashAlertConfig!!.isStatusChecked
    }

    private fun initProgress() {
        // Each strobe phase ranges from 10 to 2000 ms.
        binding.sbAlertOnTime.max = 2000f
        binding.sbAlertOffTime.max = 2000f

        binding.sbAlertOnTime.min = 10f
        binding.sbAlertOffTime.min = 10f

        updateProgress()
        updateValue()
    }

    private fun updateProgress() {
        // A null config puts both bars at 0.
        binding.sbAlertOnTime.progress = currentFlashAlertConfig?.stroboscopeOn?.toFloat() ?: 0f
        binding.sbAlertOffTime.progress = currentFlashAlertConfig?.stroboscopeOff?.toFloat() ?: 0f
    }

    private fun updateValue() {
        val on = binding.sbAlertOnTime.progress
        val off = binding.sbAlertOffTime.progress

        // Progress is in milliseconds: 250 shows "0.25s", and 1500 shows "1.5s".
        binding.secondAlertOnTime.text = "${on / 1000.0}s"
        binding.secondAlertOffTime.text = "${off / 1000.0}s"

        // Any fractional part of the progress is dropped when converting to Long.
        flashLightController?.updateStroboFlash(on.toLong(), off.toLong())
    }

    private fun saveAlertFlash() {
        currentFlashAlertConfig?.let { MyApplication.mySharePreference.saveFlashAlert(typeAlert, it) }
    }

    private fun setUIByAlertType() {
        // The else branch covers SMS and also a missing extra.
        val (config, icon, text) = when (typeAlert) {
            "ALERT_CALL_PHONE" -> Triple(NativeAdsManager.alertCallPhoneNative, R.drawable.ic_call, R.string.txt_incoming_call2)
            "ALERT_NOTIFICATION" -> Triple(NativeAdsManager.alertNotificationNative, R.drawable.ic_noti, R.string.txt_notification)
            else -> Triple(NativeAdsManager.alertSMSNative, R.drawable.ic_sms, R.string.txt_sms)
        }

        loadNativeAds(
            binding.layoutNativeMedium.asNativeAdsView,
            config
        )
        binding.ivType.setImageResource(icon)
        binding.tvContentType.setText(text)
    }

    private fun handleFlash() {
        // Without a controller the test does nothing, so no sound or vibration plays on its own.
        flashLightController?: return
        checkToPlaySound()
        checkToPlayVibrate()
        toggleFlash()
    }

    private fun checkToPlayVibrate() {
        if (Settings.vibrate)
            Utils.vibrate(this)
    }

    private fun checkToPlaySound() {
        if (!Settings.silent) {
            // The player is created once and reused. If it is still playing, it is rewound so that
            // rapid taps restart the click.
            if (mMedia == null)
                mMedia = Utils.initMediaPlayer(this, R.raw.sound_switch_on)
            mMedia?.let {
                if (it.isPlaying) {
                    it.seekTo(0)
                }
                it.start()
            }
        }
    }

    private fun toggleFlash() {
        flashLightController?.toggleStroboscope()
    }

    private fun stopFlash() {
        flashLightController?.stopFlash()
    }

    private fun gotoRequestNotificationListenerPermission() {
        // The outcome is handled by the launcher registered above.
        startGrandNotificationPermission.launch(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
    }

    private fun openDialogLoading() {
        // Saved as enabled before the dialog shows, so the state holds even if the user leaves
        // during the delay.
        currentFlashAlertConfig?.isStatusChecked = true
        saveAlertFlash()
        dialogInstalling.showDialog()
        Handler(Looper.getMainLooper()).postDelayed({
            gotoNextScreen()
        }, 1200)
    }

    private fun gotoNextScreen() {
        // The dialog is dismissed only while the activity is not finishing.
        if (!isFinishing)
            dialogInstalling.dismissDialog()
        val intent: Intent
        // Non-call alerts go to InstallingActivity with their type. Call alerts start the call
        // service and open TryIncomingCallActivity. In both cases finish removes this screen from
        // the back stack.
        if (typeAlert != "ALERT_CALL_PHONE") {
            intent = Intent(this, InstallingActivity::class.java)
            intent.putExtra("TYPE_ALERT", typeAlert)
        } else {
            playCallPhoneService()
            intent = Intent(this, TryIncomingCallActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    private fun playCallPhoneService() {
        // Uses the same entry point as stopCallPhoneService, with true here and false there.
        PhoneCallComingService.startPhoneCallService(this, true)
    }

    private fun stopCallPhoneService() {
        PhoneCallComingService.startPhoneCallService(this, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs the camera setup again each time the screen returns to the foreground.
        flashLightController?.handleCameraSetup()
    }

    override fun onPause() {
        super.onPause()
        // Stops the strobe so it does not keep flashing while the screen is not visible.
        stopFlash()
    }

    override fun onDestroy() {
        super.onDestroy()
        flashLightController?.release()
        mMedia?.release()
        // Cleared after release so no released player is reused.
        mMedia = null
    }
}
