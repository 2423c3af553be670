/*
 * Shows one switch each for call-manager and camera permission and keeps each switch matched to
 * what PermissionManager reports as granted. Turning a switch on asks PermissionManager to check
 * or request that permission, and the callback then sets the switch to the real outcome. Both
 * continue controls lead to goToNextScreen, which either opens HomeActivity or returns a result to
 * the caller, and then always finishes. A native ad is loaded again on every resume.
 */
package com.cyrivia.flashlight.screen.permission

import android.content.Intent
import android.view.View
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.callback.HandleEventCheckPermissionListener
import com.cyrivia.flashlight.customview.switch_button.SwitchButton
import com.cyrivia.flashlight.customview.switch_button.SwitchChangeListener
import com.cyrivia.flashlight.databinding.ActivityPermissionBinding
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.util.PermissionManager

class PermissionActivity : BaseActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {

    private val permissionManager by lazy { PermissionManager(this) }
    /**
     * Read once when the activity is built. True shows tvContinue and hides btnGo, false does the
     * opposite; both controls call goToNextScreen.
     */
    private val isOption1: Boolean = Constants.optionPermissionScreen == 1

    /**
     * Each switch and its finger hint start from the current grant state. For example, camera
     * granted turns swPermissionCamera on and hides ivFingerCamera, while not granted leaves the
     * switch off and the hint visible.
     */
    override fun initView() {
        val callManagerGranted = isCallManagerPermissionGranted()
        binding.swPermissionManagerCall.toggleSwitch(callManagerGranted)
        binding.ivFingerManagerCall.visibility = if (callManagerGranted) View.GONE else View.VISIBLE

        val cameraGranted = isCameraPermissionGranted()
        binding.swPermissionCamera.toggleSwitch(cameraGranted)
        binding.ivFingerCamera.visibility = if (cameraGranted) View.GONE else View.VISIBLE

        binding.btnGo.visibility = if (isOption1) View.GONE else View.VISIBLE
        binding.tvContinue.visibility = if (isOption1) View.VISIBLE else View.GONE
    }

    private fun loadNativeAds() {
        loadNativeAds(
            binding.layoutNativeMedium.asNativeAdsView,
            NativeAdsManager.permissionNative
        )
    }

    override fun handleEvents() {
        binding.swPermissionManagerCall.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                if (isOpen) {
                    // The switch is set to the result isGranted, so a denial turns it back off.
                    // The finger hint is only ever hidden here, never shown again.
                    permissionManager.checkPermissionPhoneCallManager(object :
                        HandleEventCheckPermissionListener {
                        override fun onRequestPermissionStateChange(isGranted: Boolean) {
                            binding.swPermissionManagerCall.toggleSwitch(isGranted)
                            setStatePermission()
                            if (isGranted) {
                                binding.ivFingerManagerCall.visibility = View.GONE
                            }
                        }
                    })
                } else {
                    // Switching off cannot revoke a granted permission, so the switch is forced
                    // back on while the permission is still granted.
                    if (isCallManagerPermissionGranted()) {
                        binding.swPermissionManagerCall.toggleSwitch(true)
                    }
                }
            }
        })

        binding.swPermissionCamera.setSwitchChangeListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: SwitchButton) {
                if (isOpen) {
                    permissionManager.checkPermissionCamera(object :
                        HandleEventCheckPermissionListener {
                        override fun onRequestPermissionStateChange(isGranted: Boolean) {
                            binding.swPermissionCamera.toggleSwitch(isGranted)
                            setStatePermission()
                            if (isGranted) {
                                binding.ivFingerCamera.visibility = View.GONE
                            }
                        }
                    })
                } else {
                    if (isCameraPermissionGranted()) {
                        binding.swPermissionCamera.toggleSwitch(true)
                    }
                }
            }
        })

        binding.btnGo.setOnClickListener { goToNextScreen() }
        binding.layoutContinue.setOnClickListener { goToNextScreen() }
    }

    private fun goToNextScreen() {
        // With FROM_INTRO set, HomeActivity opens without checking permissions. Otherwise
        // RESULT_OK is set only when both permissions are granted, and the caller gets Android's
        // default cancelled result if not.
        if (intent.getBooleanExtra("FROM_INTRO", false)) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            if (isAllPermissionGranted()) {
                setResult(RESULT_OK)
            }
        }
        finish()
    }

    private fun isAllPermissionGranted(): Boolean {
        return isCallManagerPermissionGranted() && isCameraPermissionGranted()
    }

    private fun isCallManagerPermissionGranted(): Boolean {
        return permissionManager.isPermissionCallManagerGranted()
    }

    private fun isCameraPermissionGranted(): Boolean {
        return permissionManager.isCameraPermissionGranted()
    }

    /**
     * The grant prompt stays visible until both permissions are granted. It is updated only from
     * the switch callbacks, not from initView.
     */
    internal fun setStatePermission() {
        val statePermission = isAllPermissionGranted()
        binding.tvGrantPermission.visibility = if (statePermission) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        // Reloading here also runs after returning from a system permission dialog.
        super.onResume()
        loadNativeAds()
    }
}
