package com.cyrivia.flashlight.screen.flash_light

import android.media.MediaPlayer
import android.view.View
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.data.FlashAlert
import com.cyrivia.flashlight.databinding.FragmentFlashLightBinding
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.extension.setOnSeekBarChangeListener
import com.cyrivia.flashlight.screen.BaseFragment
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.Settings
import com.cyrivia.flashlight.util.Utils
import com.cyrivia.flashlight.util.flashlight.FlashLightController

class FlashLightFragment :
    BaseFragment<FragmentFlashLightBinding>(FragmentFlashLightBinding::inflate) {

    private var currentFlashAlertConfig: FlashAlert? = null
    private var flashLightController: FlashLightController? = null
    private var mMedia: MediaPlayer? = null

    /**
     * A launch count of exactly 1 selects the separate first-launch free-use counter.
     */
    private fun isFirstLaunch() = FirstOpenSharePre.numberOfTimeLaunchApp == 1

    companion object {
        fun newInstance() = FlashLightFragment()
    }

    override fun initControl() {
        super.initControl()
        // Flash state changes come back through onFlashStateChange, which keeps the button and
        // background in sync.
        flashLightController = FlashLightController(
            context = mContext,
            onFlashStateChange = ::onFlashStateChange
        ).also { it.setup()
        }
    }

    override fun initData() {
        super.initData()
        currentFlashAlertConfig = MyApplication.mySharePreference.getFlashAlert(
            "ALERT_NORMAL"
        )
    }

    override fun initView() {
        initProgress()
    }

    private fun initProgress() {
        // Both bars cover 10 to 2000 ms. The range is set before the saved values are applied.
        binding.sbOnTime.max = 2000f
        binding.sbOffTime.max = 2000f
        binding.sbOnTime.min = 10f
        binding.sbOffTime.min = 10f
        updateProgress()
        updateValue()
    }

    private fun updateProgress() {
        // Update the progress of the SeekBars for on and off times based on the saved flash alert configuration
        binding.sbOnTime.progress = currentFlashAlertConfig?.stroboscopeOn?.toFloat() ?: 0f
        // With no saved config, both bars fall back to 0.
        binding.sbOffTime.progress = currentFlashAlertConfig?.stroboscopeOff?.toFloat() ?: 0f
    }

    private fun updateValue() {
        // Get the current progress of the on and off time SeekBars
        val onTime = binding.sbOnTime.progress.toDouble()
        val offTime = binding.sbOffTime.progress.toDouble()

        // Format and update the text of the on time and off time TextViews in seconds
        binding.secondOnTime.text = (onTime / 1000.0).toString() + "s"
        binding.secondOffTime.text = (offTime / 1000.0).toString() + "s"

        // Update the stroboscope flash settings in the flashlight controller
        flashLightController?.updateStroboFlash(onTime.toLong(), offTime.toLong())
    }

    private fun saveAlertFlash() {
        // Save the current flash alert configuration to shared preferences
        currentFlashAlertConfig?.let {
            MyApplication.mySharePreference.saveFlashAlert(
                "ALERT_NORMAL", it
            )
        }
    }

    override fun handleEvents() {
        // Set a click listener on the control flash button
        binding.btnControlFlash.setOnClickListener {
            handleFlash()
        }

        // Set seek bar change listener for the on time control
        binding.sbOnTime.setOnSeekBarChangeListener(
            onProgressChanged = {
                updateValue()
            },
            onStopTrackingTouch = {
                currentFlashAlertConfig?.stroboscopeOn = this.toLong()
                saveAlertFlash()
            }
        )
        // Set seek bar change listener for the off time control
        binding.sbOffTime.setOnSeekBarChangeListener(
            onProgressChanged = {
                updateValue()
            },
            onStopTrackingTouch = {
                currentFlashAlertConfig?.stroboscopeOff = this.toLong()
                saveAlertFlash()
            }

        )
    }

    // Callback function to handle flash state changes
    internal fun onFlashStateChange(isFlashOn: Boolean) {
        // Check if the fragment is currently added to an activity
        if (!isAdded) return
        // Update the activation state of the control flash button based on the flash state
        binding.btnControlFlash.isActivated = isFlashOn
        // Change the visibility of the HomeActivity's flashlight screen background view based on the flash state
        (requireActivity() as HomeActivity).flashlightScreenOnBackgroundView.visibility =
            if (isFlashOn) View.VISIBLE else View.GONE
        // Change the visibility of the layoutTimeSet based on the flash state
        binding.layoutTimeSet.visibility = if (isFlashOn) View.INVISIBLE else View.VISIBLE
    }

    /**
     * True when the counter for the current launch type is zero or below, meaning no free uses
     * remain.
     */
    private fun hasFreeTimeUseFlashlight(): Boolean = if (isFirstLaunch())
        MyApplication.mySharePreference.freeTimeShowFlashLightFirstLaunch <= 0
    else
        MyApplication.mySharePreference.freeTimeShowFlashLight <= 0

    private fun handleFlash() {
        if (flashLightController == null) return

        // Only turning the flash on is blocked. A flash that is already on can still be switched
        // off without the unlock dialog.
        if (hasFreeTimeUseFlashlight() && !flashLightController!!.isFlashlightOn) {
            // free times less or equal 0
            showDialogUnlock()
            return
        }

        checkToPlaySound()
        checkToPlayVibrate()
        // Sound and vibration play before the toggle, even if the toggle then fails.
        toggleFlash()
    }

    private fun toggleFlash() {
        val isSuccess = flashLightController?.toggleStroboscope() ?: false
        // The counter drops on every successful toggle, both on and off, and only when the
        // controller reports success.
        if (isSuccess) {
            if (isFirstLaunch()) {
                MyApplication.mySharePreference.freeTimeShowFlashLightFirstLaunch--
            } else {
                MyApplication.mySharePreference.freeTimeShowFlashLight--
            }
        }
    }

    // Function to check and play the vibration feedback if vibration is enabled in settings
    private fun checkToPlayVibrate() {
        if (Settings.vibrate) {
            Utils.vibrate(mContext)
        }
    }

    // Function to check and play the sound effect when toggling the flashlight if silent mode is disabled in settings
    private fun checkToPlaySound() {
        if (!Settings.silent) {
            // Initialize the mMedia player if it's not already initialized
            if (mMedia == null) {
                // The player is created once and reused for later toggles.
                mMedia = Utils.initMediaPlayer(
                    context = mContext,
                    soundResourceId = R.raw.sound_switch_on
                )
            }

            // Start the sound playback if the mMedia player is not null
            mMedia?.apply {
                if (isPlaying) seekTo(0)

                start()
            }
        }
    }

    // Function to show a dialog to unlock the flashlight free trial time
    private fun showDialogUnlock() {
        (mContext as HomeActivity).askToShowRewardAds {
            if (isFirstLaunch()) {
                // Watching the reward ad refills only the counter that matches the current launch
                // type.
                MyApplication.mySharePreference.freeTimeShowFlashLightFirstLaunch =
                    Constants.NumberOfTurnOnFlashlightToShowPopup
            } else {
                MyApplication.mySharePreference.freeTimeShowFlashLight =
                    Constants.NumberOfTurnOnFlashToShowReward
            }
        }
    }

    private fun loadNative() {
        // Without a view, the binding cannot be read, so loading is skipped.
        if (view == null) return
        binding.layoutAdsSmall.myTemplateSmall.setTemplateType(R.layout.gnt_small_template_flashlight)

        requireActivity().loadNativeAds(
            nativeAdsView = binding.layoutAdsSmall.asNativeAdsView,
            nativeAdConfigs = NativeAdsManager.flashlightScreenNative
        )
    }

    override fun onResume() {
        super.onResume()
        loadNative()
        // Camera setup runs again on every resume, because onPause stops the flash.
        flashLightController?.handleCameraSetup()
    }

    override fun onPause() {
        super.onPause()
        flashLightController?.stopFlash()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is released only when the fragment is destroyed, not on pause.
        flashLightController?.release()
        mMedia?.release()
        mMedia = null
    }
}
