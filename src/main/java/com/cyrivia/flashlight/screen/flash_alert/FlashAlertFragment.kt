/*
 * Hosts the master flash-alert switch and three buttons that open alert settings for calls, SMS
 * and notifications. The enabled flag in shared preferences drives setViewActive, which enables
 * the buttons and moves the finger hint. The switch flips that flag only when the call-manager and
 * camera permissions are granted. Otherwise it opens PermissionActivity through the result
 * launcher, and a RESULT_OK from there turns the flag on and refreshes the view. Each type button
 * opens SettingsFlashAlertActivity through the host's showAds, or shows a permission dialog.
 */
package com.cyrivia.flashlight.screen.flash_alert

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.databinding.FragmentFlashAlertBinding
import com.cyrivia.flashlight.dialog.DialogCheckPermissionCallPhoneState
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.screen.BaseFragment
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.permission.PermissionActivity
import com.cyrivia.flashlight.util.PermissionManager

class FlashAlertFragment :
    BaseFragment<FragmentFlashAlertBinding>(FragmentFlashAlertBinding::inflate) {

    companion object {
        fun newInstance(): FlashAlertFragment {
            return FlashAlertFragment()
        }
    }

    /**
     * Built on first use, because requireActivity fails before the fragment is attached. The
     * dialog's callback opens the permission screen.
     */
    private val mDialogCheckPermission by lazy {
        DialogCheckPermissionCallPhoneState(
            requireActivity(),
            this::gotoPermissionActivity
        )
    }

    private val permissionManager by lazy {
        PermissionManager(requireContext())
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires.
     */
    private val startActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            MyApplication.mySharePreference.isSetFlashAlertEnabled = true
            setViewActive()
        }
    }

    private fun isAllPermissionNeedGranted() : Boolean {
        return permissionManager.isPermissionCallManagerGranted()
                && permissionManager.isCameraPermissionGranted()
    }

    /**
     * True only when both permissions are granted and the user has turned the alert on.
     */
    private fun isSetLayoutActive(): Boolean {
        return isAllPermissionNeedGranted()
                && MyApplication.mySharePreference.isSetFlashAlertEnabled
    }

    override fun initView() {
        setViewActive()
    }

    override fun handleEvents() {
        binding.swTapHome.setOnClickListener {
            if(!isAllPermissionNeedGranted()) {
                goToNextActivity()
            } else {
                // Permissions are already granted in this branch, so isSetLayoutActive equals the
                // stored flag and this line inverts it: true becomes false, and false becomes
                // true.
                MyApplication.mySharePreference.isSetFlashAlertEnabled =
                    !isSetLayoutActive()
                setViewActive()
            }
        }
        binding.ftTurnOnComingCall.setOnClickListener {
            checkPermission("ALERT_CALL_PHONE")
        }
        binding.ftTurnOnSms.setOnClickListener {
            checkPermission("ALERT_SMS")
        }
        binding.ftTurnOnNoti.setOnClickListener {
            checkPermission("ALERT_NOTIFICATION")
        }
    }

    private fun checkPermission(type: String) {
        // && binds tighter than ||, so the settings screen opens when both permissions are
        // granted, or whenever PopupPermissionPositionAfterHome is true, whatever the permissions
        // are.
        if (permissionManager.isPermissionCallManagerGranted()
            && permissionManager.isCameraPermissionGranted()
            || Constants.PopupPermissionPositionAfterHome
        ) {
            goToNextActivity(type)
        } else {
            mDialogCheckPermission.showDialog()
        }
    }

    private fun goToNextActivity(
        type: String? = null,
    ) {
        // The cast assumes the host is HomeActivity, and it runs before the branch, so it also
        // applies when type is null.
        val home = mContext as HomeActivity
        if(type==null) {
            gotoPermissionActivity()
        } else {
            val intent = Intent(
                mContext,
                SettingsFlashAlertActivity::class.java
            )
            // Carries the alert key chosen by the button, such as ALERT_SMS.
            intent.putExtra("TYPE_ALERT", type)
            // The intent is handed to the host's showAds instead of being started directly.
            home.showAds(
                intent = intent
            )
        }
    }

    fun gotoPermissionActivity(){
        startActivityResultLauncher.launch(Intent(mContext,
            PermissionActivity::class.java))
    }

    private fun setViewActive() {
        val isActive: Boolean = MyApplication.mySharePreference.isSetFlashAlertEnabled
        binding.apply {
            ftTurnOnComingCall.isEnabled = isActive
            ftTurnOnNoti.isEnabled = isActive
            ftTurnOnSms.isEnabled = isActive

            // When active, the finger hint is tied to the switch's end, and otherwise to its
            // start. The other side is set to UNSET so the two constraints never both apply.
            val layoutParams = ivFingerHome.layoutParams as ConstraintLayout.LayoutParams
            if(isActive) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = swTapHome.id
            } else {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                layoutParams.startToStart = swTapHome.id
            }
            layoutParams.bottomToBottom = swTapHome.id
            // Assigning layoutParams back is what makes the changed constraints take effect.
            ivFingerHome.layoutParams = layoutParams

            swTapHome.isActivated = isActive
            tvStatus.text =
                if(isActive) mContext.getString(R.string.txt_tap_to_turn_off)
                else mContext.getString(R.string.txt_tap_to_turn_on)

            // tvOff and tvOn always get opposite states, so only one of the two labels is enabled.
            tvOff.isEnabled = !isActive
            tvOn.isEnabled = isActive

            iv1.isEnabled = isActive
            tv1.isEnabled = isActive

            iv2.isEnabled = isActive
            tv2.isEnabled = isActive

            iv3.isEnabled = isActive
            tv3.isEnabled = isActive
        }
    }

    private fun loadNativeAds() {
        requireActivity().loadNativeAds(
            nativeAdConfigs = NativeAdsManager.flashAlertNative,
            nativeAdsView = binding.myTemplate.asNativeAdsView
        )
    }

    override fun onResume() {
        super.onResume()

        // The native ad is requested on every resume, not only when the view is created.
        loadNativeAds()
    }

}
