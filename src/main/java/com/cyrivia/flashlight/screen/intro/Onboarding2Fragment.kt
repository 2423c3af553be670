package com.cyrivia.flashlight.screen.intro

import android.view.View
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager

class Onboarding2Fragment : BaseOnboardingFragment() {
    override fun initView() {
        super.initView()
        binding.dot2.post {
            binding.dot2.isSelected = true
            binding.dot2.requestLayout()
        }
        // With the full-native page after it, this page swaps buttons: btnNext2 calls nextPage.
        // Without that page btnNext stays, and it leaves the intro.
        if (NativeAdsManager.IsShowIntroFullNative) {
            binding.btnNext2.visibility = View.VISIBLE
            binding.btnNext.visibility = View.GONE
        }
    }
    override val titleRes: Int
        get() = R.string.txt_content_intro_2

    override val backgroundRes: Int
        get() = R.drawable.bg_onboarding_2
    
    companion object {
        fun newInstance() = Onboarding2Fragment()
    }
}
