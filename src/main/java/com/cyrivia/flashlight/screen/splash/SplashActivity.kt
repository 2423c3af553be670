/*
 * Runs the launch screen: it fades in the app icon, counts launches, then chains consent, remote
 * config and the update check before deciding on a splash interstitial. showSplashAds runs once,
 * waits, then either shows the ad with this activity as its listener or goes straight to
 * gotoNextScreen. onAdDismissed also leads to gotoNextScreen. That method picks the language,
 * intro or home screen from first-open flags and clears the task. While the ad is showing, a
 * native ad is preloaded for whichever screen comes next, chosen by the same flag order.
 */
package com.cyrivia.flashlight.screen.splash

import android.content.Intent
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.RemoteConfigManager
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsListener
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsManager
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.databinding.ActivitySplashBinding
import com.cyrivia.flashlight.dialog.checkUpdateVersion
import com.cyrivia.flashlight.extension.hideNavigationBar
import com.cyrivia.flashlight.extension.isUpgraded
import com.cyrivia.flashlight.extension.preloadNative
import com.cyrivia.flashlight.language.activity.LanguageActivity
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.intro.IntroActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.Utils
import kotlin.system.exitProcess

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate), InterstitialAdsListener {

    private var isShowedAds = false

    override fun initControl() {
        super.initControl()
        loadAds()
    }

    override fun initData() {
        // Adds one launch each time this activity's data is initialised.
        FirstOpenSharePre.numberOfTimeLaunchApp += 1
    }

    override fun initView() {
        hideNavigationBar()

        val splashScreenAnim = AlphaAnimation(0f, 1f)
        splashScreenAnim.interpolator = DecelerateInterpolator()
        splashScreenAnim.duration = 2000
        binding.ivApp.animation = splashScreenAnim
    }

    override fun handleEvents() {
        onBackPressedDispatcher.addCallback {
            finishAffinity()
            // Back ends every activity in the task and then the process, instead of returning to
            // an earlier screen.
            exitProcess(0)
        }
    }

    fun gotoNextScreen() {
        val intent: Intent
        // Language setup comes first; the intro is shown only once a language is set, and only
        // when the constant enables it.
        if (!FirstOpenSharePre.isSetLanguage) {
            intent = Intent(this, LanguageActivity::class.java)
        } else if (!FirstOpenSharePre.isOpenedIntro && Constants.IS_SHOW_INTRO_SCREEN) {
            intent = Intent(this, IntroActivity::class.java)
        } else {
            intent = Intent(this, HomeActivity::class.java)
        }
        // Clearing the task leaves no splash screen behind the next screen in the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
        finish()
    }

    // Consent form, then remote config, then the update check, then the splash ad.
    private fun loadAds() {
        AdsManager.requestConsentForm(this, application) {
            RemoteConfigManager.fetchAndActivateFirebaseRemoteConfig(this) {
                checkUpdateVersion(::showSplashAds)
            }
        }
    }

    fun showSplashAds() {
        val isShowSplashAds = AdsManager.IsShowSplashAds && !isUpgraded()

        // The flag makes repeat calls no-ops, so only one delay and one ad or navigation is ever
        // started.
        if (isShowedAds) return
        isShowedAds = true
        // With an ad the wait is 2000 ms; without one it is 3000 ms before navigating.
        val delayTime = if (isShowSplashAds) 2000L else 3000L
        Utils.delayFunction(delayTime) {
            if (isShowSplashAds) {
                InterstitialAdsManager.showSplashAds(this, this)
            } else {
                gotoNextScreen()
            }
        }
    }

    override fun onWaitAds() {

    }

    override fun onAdDismissed() {
        gotoNextScreen()
    }

    override fun onAdsShowed() {
        preloadNative()
    }

    private fun preloadNative() {
        val nativeConfigs =
            when {
                // This order must match gotoNextScreen so that the preloaded native ad is for the
                // screen actually opened.
                !FirstOpenSharePre.isSetLanguage -> NativeAdsManager.languageNative1
                !FirstOpenSharePre.isOpenedIntro && Constants.IS_SHOW_INTRO_SCREEN -> NativeAdsManager.introNative
                else -> NativeAdsManager.flashAlertNative
            }
        preloadNative(nativeConfigs)
    }
}
