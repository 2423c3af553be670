/*
 * Hosts the flash-blink screen, where the user picks a blink type and toggles it with one button.
 * SOS and plain flash types go straight to FlashLightController; any other type starts or stops a
 * DetectorSoundThread, whose callbacks toggle or stop the flash. Each time the button turns on, a
 * free-use counter in shared preferences goes down, and a rewarded ad refills it. The controller
 * is built in initControl, set up again in onResume, stopped in onPause and released in onDestroy.
 */
package com.cyrivia.flashlight.screen.blinks

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.ads.billing.model.FlashBlinkType
import com.cyrivia.flashlight.databinding.FragmentFlashBlinksBinding
import com.cyrivia.flashlight.detect_sound.DetectorSoundThread
import com.cyrivia.flashlight.dialog.DialogChooseLed
import com.cyrivia.flashlight.screen.BaseFragment
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.screen_light.ScreenLightActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.Settings
import com.cyrivia.flashlight.util.Utils
import com.cyrivia.flashlight.util.flashlight.FlashLightController

class FlashBlinksFragment : BaseFragment<FragmentFlashBlinksBinding>(FragmentFlashBlinksBinding::inflate),
    DetectorSoundThread.OnSoundListener {

    companion object {
        fun newInstance() = FlashBlinksFragment()
    }

    private var detectorSoundThread: DetectorSoundThread? = null
    private val dialogChooseLed by lazy {
        DialogChooseLed(requireActivity(), ::onChooseLed)
    }
    /**
     * SOS is the type shown until the user picks another, and initView draws it.
     */
    private var currentFlashType: FlashBlinkType = FlashBlinkType.TYPE_SOS
    private var flashLightController: FlashLightController? = null
    /**
     * Picks which of the two free-use counters applies: the first-launch one only when the app has
     * been launched exactly once.
     */
    private val isFirstLaunch: Boolean
        get() = FirstOpenSharePre.numberOfTimeLaunchApp == 1

    override fun initControl() {
        super.initControl()
        flashLightController = FlashLightController(mContext, ::onFlashStateChange).apply {
            setup()
        }
    }


    override fun initView() {
        binding.run {
            tvShortCut.isSelected = true
            tvScreen.isSelected = true
            tvLed.isSelected = true
        }
        flashShowFromPinned()
        updateFlashUI(currentFlashType)
    }

    override fun handleEvents() {
        binding.run {
            btnChooseLed.setOnClickListener { dialogChooseLed.showDialog() }
            btnControlFlash.setOnClickListener { handleFlash() }
            btnScreenLight.setOnClickListener {
                (mContext as HomeActivity).run {
                    showAds(Intent(this, ScreenLightActivity::class.java))
                }
            }
            btnCreateShortcut.setOnClickListener {(mContext as HomeActivity).addPinnedShortcut() }
        }
    }

    override fun onDetectSuccessSound() {
        flashLightController?.toggleFlashlight()
    }

    override fun onDetectLowAmplitudeSound() {
        flashLightController?.stopFlash()
    }

    /**
     * The shared flag is cleared after one use, so the flash starts by itself only once per time
     * the flag is set, not on every view rebuild.
     */
    private fun flashShowFromPinned() {
        if (Constants.isAutoSetFlashBlink) {
            handleFlash()
            Constants.isAutoSetFlashBlink = false
        }
    }

    private fun onFlashStateChange(isFlashOn: Boolean) {
        // isAdded stops binding and requireActivity from being reached after the fragment is
        // detached. While detection runs, sound-driven toggles leave the button in the state
        // startDetection gave it.
        if (isAdded && detectorSoundThread?.isDetecting != true) {
            updateFlashStateUI(isFlashOn)
        }
    }

    private fun updateFlashStateUI(isEnable: Boolean) {
        binding.run {
            btnControlFlash.isActivated = isEnable
            (requireActivity() as HomeActivity).flashBlinkBackgroundView.isSelected = isEnable
            // Every switch to on spends one free use, for example 3 becomes 2. The counter is not
            // floored, so it can go below zero.
            if (isEnable) {
                if (isFirstLaunch)  MyApplication.mySharePreference.freeTimeShowFlashBlinkFirstLaunch--
                else  MyApplication.mySharePreference.freeTimeShowFlashBlink--
            }
        }
    }

    /**
     * Any running detection and flash are stopped before the UI changes, so the old mode does not
     * keep running under the new type.
     */
    private fun onChooseLed(type: FlashBlinkType) {
        currentFlashType = type
        stopDetection()
        updateFlashUI(type)
    }


    private fun updateFlashUI(type: FlashBlinkType) {
        binding.run {
            (requireActivity() as HomeActivity).flashBlinkBackgroundView.setImageResource(type.background)
            btnControlFlash.setImageResource(type.icPower)
            tvLed.setText(type.nameResource)
            iv1.setImageResource(type.iconType)
            btnChooseLed.backgroundTintList = ColorStateList.valueOf(Color.parseColor(type.colorTint))
        }
    }

    // True when the free uses have run out.
    private fun hasFreeTimeUseFlashlight(): Boolean {
        // The check uses <= 0 because the decrement can push the counter below zero.
        return if (isFirstLaunch) MyApplication.mySharePreference.freeTimeShowFlashBlinkFirstLaunch <= 0
        else MyApplication.mySharePreference.freeTimeShowFlashBlink <= 0
    }

    private fun showDialogUnlock() {
        (mContext as HomeActivity).askToShowRewardAds {
            if (isFirstLaunch) {
                MyApplication.mySharePreference.freeTimeShowFlashBlinkFirstLaunch = Constants.NumberOfTurnOnFlashBlinkToShowPopup
            } else {
                MyApplication.mySharePreference.freeTimeShowFlashBlink = Constants.NumberOfTurnOnFlashToShowReward
            }
        }
    }


    private fun checkToPlayVibrate() {
        if (Settings.vibrate) Utils.vibrate(mContext)
    }


    private fun startDetection() {
        detectorSoundThread = DetectorSoundThread(mContext).apply {
            onSoundListener = this@FlashBlinksFragment
            start()
        }
        updateFlashStateUI(true)
    }


    private fun stopDetection() {
        // The flash is always stopped, but the listener is detached and the UI reset only when a
        // thread exists.
        flashLightController?.stopFlash()
        detectorSoundThread?.apply {
            stopDetection()
            onSoundListener = null
            detectorSoundThread = null
            updateFlashStateUI(false)
        }
    }

    private fun handleFlash() {
        // With no free uses left, the dialog blocks turning things on but not turning them off.
        // For example, with a count of 0, the flash on and no thread, !true is false and null ==
        // false is false, so the else branch runs and the flash toggles off.
        if (hasFreeTimeUseFlashlight() && (!flashLightController!!.isFlashlightOn || detectorSoundThread?.isDetecting == false)){
            showDialogUnlock()
        }else {
            checkToPlayVibrate()
            when (currentFlashType) {
                FlashBlinkType.TYPE_SOS -> {
                    flashLightController?.toggleSOS()
                }

                FlashBlinkType.TYPE_FLASH -> {
                    flashLightController?.toggleFlashlight()
                }

                else -> {
                    val isFlashOn: Boolean
                    if (detectorSoundThread?.isDetecting == true) {
                        stopDetection()
                        isFlashOn = false
                    } else {
                        startDetection()
                        isFlashOn = true
                    }
                    // Detection does not go through the controller's state callback, so the UI is
                    // updated here by hand.
                    onFlashStateChange(isFlashOn)
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
        flashLightController?.handleCameraSetup()
    }

    override fun onPause() {
        super.onPause()
        flashLightController?.stopFlash()
        // Detection is stopped along with the flash, so the microphone thread does not run while
        // the fragment is paused.
        stopDetection()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopDetection()
        // The controller is released after detection stops, so no sound callback reaches a
        // released controller.
        flashLightController?.release()
    }
}
