/*
 * Compares this build's version code with the minimum and current codes in Constants when
 * initViews runs. Below the minimum it shows a forced-update prompt whose continue button finishes
 * the activity. Below the current code it shows an optional prompt with a later button. Otherwise
 * it calls showAds directly. The interstitial handler is stopped whenever the prompt is shown.
 */
package com.cyrivia.flashlight.dialog.update_version

import android.app.Activity
import android.view.View
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsManager
import com.cyrivia.flashlight.databinding.DialogUpdateVersionBinding
import com.cyrivia.flashlight.dialog.BaseDialog
import com.cyrivia.flashlight.util.Utils

class DialogUpdateVersion(activity: Activity, private val showAds: () -> Unit)
    : BaseDialog<DialogUpdateVersionBinding>(DialogUpdateVersionBinding::inflate) {


    /**
     * Cleared only for the optional prompt, which switches the continue button from finishing the
     * activity to running showAds.
     */
    private var isCloseApp = true

    init {
        initDialog(activity)
    }

    override fun DialogUpdateVersionBinding.initViews() {

        // version code of this build
        val myVersion = 68L

        // show ads (or exit app) if your version is update
        if (myVersion >= Constants.MINIMUM_VERSION_CODE) {
            // For example, with minimum 60 and current 70, version 68 gets the optional prompt.
            if (myVersion < Constants.CURRENT_VERSION_CODE) { // have new version on store
                btnDoLater.visibility = View.VISIBLE
                isCloseApp = false
                InterstitialAdsManager.stopHandler()
                showDialog()
            } else {
                showAds.invoke()
            }

        } else {
            // force update -> display dialog
            InterstitialAdsManager.stopHandler()
            showDialog()
        }
    }

    override fun DialogUpdateVersionBinding.handleEvents() {
        btnGotoStore.setOnClickListener {
            Utils.goToCHPlay(currentActivity!!)
        }
        btnContinue.setOnClickListener {
            dismissDialog()
            if (isCloseApp) currentActivity!!.finish()
            else showAds.invoke()
        }
        btnDoLater.setOnClickListener {
            dismissDialog()
            showAds.invoke()
        }
    }
}
