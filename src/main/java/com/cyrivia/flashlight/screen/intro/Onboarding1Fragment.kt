/*
 * First onboarding page: it applies its title and background, marks the first pager dot as
 * selected, and loads a small native ad into its slot each time it resumes.
 */
package com.cyrivia.flashlight.screen.intro

import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.loadNativeAds

class Onboarding1Fragment : BaseOnboardingFragment() {

    override fun initView() {
        super.initView()
        // Posting runs the selection after the current layout pass.
        binding.dot1.post {
            binding.dot1.isSelected = true
            binding.dot1.requestLayout()
        }
    }

    override val titleRes: Int
        get() = R.string.txt_content_intro_1

    override val backgroundRes: Int
        get() = R.drawable.bg_onboarding_1

    companion object {
        fun newInstance() = Onboarding1Fragment()
    }

    override fun onResume() {
        super.onResume()
        // Loading here retries the ad every time the page comes back to the foreground.
        loadNative()
    }

    private fun loadNative() {
        binding.layoutAdsSmall.myTemplateSmall.setNativeBackground(R.drawable.gnt_outline_shape_transparent)
        requireActivity().loadNativeAds(
            binding.layoutAdsSmall.asNativeAdsView,
            NativeAdsManager.introNative
        )
    }
}
