/*
 * Shows an incoming-call screen for trying the call alert while the flashlight strobes with the on
 * and off timings saved under the ALERT_CALL_PHONE key. The controller is created and started in
 * initControl, and its camera setup runs again on every resume. The flash stops on pause and the
 * controller is released on destroy. A tap anywhere on the screen adds one to the saved try count
 * and closes it.
 */
package com.cyrivia.flashlight.screen.flash_alert

import android.view.animation.AnimationUtils
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.databinding.ActivityComingCallTryingBinding
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.util.flashlight.FlashLightController

class ComingCallTryingActivity :
    BaseActivity<ActivityComingCallTryingBinding>(
        ActivityComingCallTryingBinding::inflate
    ) {

    private var flashLightController: FlashLightController? = null

    override fun initControl() {
        super.initControl()

        // The callback passed to the controller is empty, so its events are ignored here.
        flashLightController =  FlashLightController(this) { }
        val flashAlert = MyApplication.mySharePreference.getFlashAlert("ALERT_CALL_PHONE")

        flashLightController?.apply {
            setup()
            // The strobe timings are copied from the saved call-alert settings before
            // toggleStroboscope starts the flashing.
            updateStroboFlash(
                flashAlert!!.stroboscopeOn,
                flashAlert.stroboscopeOff)
            toggleStroboscope()
        }
    }

    override fun initView() {
        setButtonCallAnimation()
    }

    override fun handleEvents() {
        binding.main.setOnClickListener {
            // The count is read, increased and written back through the preference property, so a
            // value of 2 becomes 3.
            MyApplication.mySharePreference.timesTryGoingCall =
                MyApplication.mySharePreference.timesTryGoingCall + 1
            finish()
        }
    }

    private fun setButtonCallAnimation() {
        val animation = AnimationUtils.loadAnimation(this,
            R.anim.zoom_in_zoom_out)

        binding.ivAcceptCall.startAnimation(animation)
    }

    override fun onResume() {
        super.onResume()
        flashLightController?.handleCameraSetup()
    }

    override fun onPause() {
        super.onPause()
        flashLightController?.stopFlash()
    }

    override fun onDestroy() {
        super.onDestroy()
        flashLightController?.release()
    }

}
