/*
 * Centered rating prompt. "Good" opens the store page through Utils.goToCHPlay and then closes the
 * dialog, while "Not really" only closes it.
 */
package com.cyrivia.flashlight.dialog

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutDialogRateNewBinding
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.Utils

class DialogRateUs(activity: Activity) :
    BaseDialog<LayoutDialogRateNewBinding>(LayoutDialogRateNewBinding::inflate) {

    init {
        initDialog(activity)
    }

    override fun LayoutDialogRateNewBinding.onShowListener() {
        // Set when the dialog is shown, not when the user answers, so even a display that is
        // dismissed without a choice counts as rated.
        FirstOpenSharePre.isOpenedRating = true
    }

    override fun LayoutDialogRateNewBinding.handleEvents() {
        btnGood.setOnClickListener {
            Utils.goToCHPlay(currentActivity!!)
            dismissDialog()
        }
        btnNotReally.setOnClickListener {
            dismissDialog()
        }
    }
}
