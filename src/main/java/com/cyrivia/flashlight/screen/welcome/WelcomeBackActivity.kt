/*
 * After a two-second wait, this screen shows the app-open ad if the user isn't upgraded and an ad
 * is available; otherwise it finishes itself. It registers itself as the app-open manager's
 * listener, and its dismissAds callback simply closes the screen.
 */
package com.cyrivia.flashlight.screen.welcome

import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.open_ads.AppOpenManager
import com.cyrivia.flashlight.databinding.ActivityWelcomeBackBinding
import com.cyrivia.flashlight.extension.isUpgraded
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.util.Utils

class WelcomeBackActivity : BaseActivity<ActivityWelcomeBackBinding>(ActivityWelcomeBackBinding::inflate), AppOpenManager.OpenAdsListener {

    override fun initView() {
        AdsManager.appOpenManager?.setOpenAdsListener(this)
        Utils.delayFunction(2000L) {
            if (!isUpgraded() && AdsManager.appOpenManager?.isAdAvailable() == true) {
                AdsManager.appOpenManager?.showAdIfAvailable()
            } else {
                dismissAds()
            }
        }
    }

    override fun handleEvents() {

    }

    override fun dismissAds() {
        finish()
    }
}
