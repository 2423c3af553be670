/*
 * Shows a full-screen native ad as an intro page and then leaves the intro. initView starts the
 * load. If the load fails before any native view is shown, the close button appears at once when
 * resumed, or else on the next onResume. Closing the ad or tapping btnClose both hand over to
 * IntroActivity.gotoNextScreen.
 */
package com.cyrivia.flashlight.screen.intro

import com.cyrivia.flashlight.ads.AdsFullNativeListener
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.databinding.LayoutAdsNativeFullBinding
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.screen.BaseFragment

class FullNativeIntroFragment :
    BaseFragment<LayoutAdsNativeFullBinding>(LayoutAdsNativeFullBinding::inflate), AdsFullNativeListener {
    /**
     * Remembers a failed load so that onResume can still reveal the close button.
     */
    private var isNativeFullLoadFail = false

    companion object {
        fun newInstance() = FullNativeIntroFragment()
    }

    override fun initView() {
        loadFullNative()
    }

    override fun initData() {

    }

    private fun loadFullNative() {
        // Skips the load while the fragment has no view.
        if (view == null) return
        // Clears any earlier failure before a new attempt.
        isNativeFullLoadFail = false
        binding.layoutAdsFullNative.setAdsFullNativeListener(this)
        binding.layoutAdsFullNative.showLoadingAdsLayout()
        requireActivity().loadNativeAds(
            binding.asNativeAdsView,
            NativeAdsManager.introFullNative,
            onFailedToLoad = this::onNativeFullLoadFailed
        )
    }

    override fun onAdLoadFailed() {
        // ignore
    }

    override fun onAdClosed() {
        (requireActivity() as IntroActivity).gotoNextScreen()
    }

    fun onNativeFullLoadFailed() {
        // A failure only counts when no native view has loaded yet.
        if (!binding.layoutAdsFullNative.isNativeViewIsLoaded) {
            isNativeFullLoadFail = true
            // The close button only appears while the page is resumed; otherwise onResume shows it.
            if (isResumed) binding.layoutAdsFullNative.showBtnCloseAds()
        }
    }

    /**
     * Covers a failure that arrived while the page was not resumed.
     */
    override fun onResume() {
        super.onResume()
        if (isNativeFullLoadFail) binding.layoutAdsFullNative.showBtnCloseAds()
    }

    override fun handleEvents() {
        binding.btnClose.setOnClickListener {
            (requireActivity() as IntroActivity).gotoNextScreen()
        }
    }


}
