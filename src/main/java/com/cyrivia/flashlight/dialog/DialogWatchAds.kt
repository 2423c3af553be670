/*
 * Centered dialog with two ways forward: watching a rewarded ad through the inherited watchReward,
 * or opening the premium screen and then closing.
 */
package com.cyrivia.flashlight.dialog

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutDialogWatchAdsBinding
import com.cyrivia.flashlight.extension.goPremiumActivity

class DialogWatchAds(
    activity: Activity,
    private val onNext: () -> Unit
) : BaseDialogShowRewardAds<LayoutDialogWatchAdsBinding>(LayoutDialogWatchAdsBinding::inflate) {

    init {
        initDialog(activity)
    }

    override fun LayoutDialogWatchAdsBinding.handleEvents() {
        btnWatchAds.setOnClickListener {
            // The dialog is not dismissed here, so closing it and running onNext are left to
            // watchReward.
            watchReward(onNext)
        }

        btnGoPremium.setOnClickListener {
            currentActivity?.goPremiumActivity()
            dismissDialog()
        }
    }
}
