/*
 * Shows a success screen once an alert feature is turned on. initView may open the rating dialog,
 * plays the success animation and picks the title from the "TYPE_ALERT" extra. handleEvents wires
 * the close button to showAds, and onResume reloads the native ad.
 */
package com.cyrivia.flashlight.screen.flash_alert

import com.bumptech.glide.Glide
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.databinding.ActivityInstallingBinding
import com.cyrivia.flashlight.dialog.DialogRateUs
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre

class InstallingActivity : BaseActivity<ActivityInstallingBinding>(
    ActivityInstallingBinding::inflate
) {

    override fun initView() {
        if(!FirstOpenSharePre.isOpenedRating) {
            // hiển thị dialog rating nếu người dùng chưa từng đánh giá
            DialogRateUs(this).showDialog()
        }
        Glide.with(this)
            .load(R.drawable.anim_install_successfully)
            .into(binding.ivSuccess)
        val typeAlert= intent.getStringExtra("TYPE_ALERT")
        // If the extra is missing, the title keeps its layout text; any value other than
        // "ALERT_SMS" selects the combined notification and SMS message.
        if(typeAlert != null) {
            binding.tvTitle.text = if(typeAlert == "ALERT_SMS")
                getString(R.string.txt_turn_on_alert_sms_success)
            else
                getString(R.string.txt_install_success_notifi_and_sms)
        }

    }

    override fun handleEvents() {
        binding.btnClose.setOnClickListener {
            // hiển thị ads
            showAds(
                isBackScreen = true
            )
        }
    }

    private fun loadNativeAds() {
        with(binding.layoutAds) {
            myTemplate.setNativeBackground(R.drawable.gnt_outline_shape_transparent)
            // The call is qualified with the activity because with() makes the layout binding the
            // receiver, so this reaches the two-argument extension.
            this@InstallingActivity.loadNativeAds(
                this.asNativeAdsView,
                NativeAdsManager.installNative,
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a new ad is requested each time the user returns to the
        // screen.
        loadNativeAds()
    }
}
