/*
 * Shows the try-incoming-call screen: it offers the rating dialog unless the stored flag says
 * rating was already opened, reloads its medium native ad on each resume, and sends both buttons
 * through showAds, either going back or opening ComingCallTryingActivity.
 */
package com.cyrivia.flashlight.screen.flash_alert

import android.content.Intent
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.databinding.ActivityTryIncomingCallBinding
import com.cyrivia.flashlight.dialog.DialogRateUs
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre

class TryIncomingCallActivity :
    BaseActivity<ActivityTryIncomingCallBinding>(ActivityTryIncomingCallBinding::inflate) {

    override fun initView() {
        checkToShowDialogRate()
    }

    private fun checkToShowDialogRate() {
        if (!FirstOpenSharePre.isOpenedRating) {
            DialogRateUs(this).showDialog()
        }
    }

    override fun handleEvents() {
        binding.btnClose.setOnClickListener {
            showAds(isBackScreen = true)
        }

        binding.btnTryItNow.setOnClickListener {
            val intent = Intent(this, ComingCallTryingActivity::class.java)
            showAds(intent = intent)
        }
    }

    private fun loadNative(){
        loadNativeAds(
            binding.layoutNativeMedium.asNativeAdsView,
            NativeAdsManager.tryComingCallNative
        )
    }

    override fun onResume() {
        super.onResume()
        // Called here rather than in initView, so the ad slot is requested again each time the
        // screen returns to the foreground.
        loadNative()
    }
}
