/*
 * Keeps process-wide ad switches and timing state, gathers consent through UMP and starts the
 * Mobile Ads SDK, and decides when the welcome-back screen may open. requestConsentForm resets
 * session state. Once ads may be requested, initializeMobileAdsSdk calls back and runs initAds
 * once per consent request. initAds creates AppOpenManager and, unless the user is upgraded,
 * initializes MobileAds and loads the first ads. Spacing between ads uses LastTimeShowAds in
 * seconds plus lastAdsTypeShowed.
 */
package com.cyrivia.flashlight.ads

import android.app.Activity
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsManager
import com.cyrivia.flashlight.ads.open_ads.AppOpenManager
import com.cyrivia.flashlight.extension.isUpgraded
import com.cyrivia.flashlight.screen.welcome.WelcomeBackActivity
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object AdsManager {
    const val TYPE_ADS_OPEN = 0
    const val TYPE_ADS_INTER = 1
    /**
     * Type of the last ad shown, one of TYPE_ADS_OPEN or TYPE_ADS_INTER; getDistanceTimeShowAds
     * compares it with the next ad's type to pick the gap.
     */
    var lastAdsTypeShowed = TYPE_ADS_OPEN

    var IsShowBannerAds = true
    var IsShowInterAds = true
    var IsShowOpenAds = true
    var IsShowCollapseAds = true
    var IsShowNativeAds = true
    var IsShowRewardAds = true
    var IsShowSplashAds = true
    /**
     * Reset to false by each consent request; showWelcomeBackScreen does nothing until it is true.
     */
    var IsReadyShowOpenAds = false

    /**
     * One-time guard so initializeMobileAdsSdk runs its body once per consent request, even when
     * both the synchronous check and the consent callback reach it.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    var appOpenManager: AppOpenManager? = null

    /** Thời gian cách đều nhau giữa 2 lần show ads cùng loại */
    var DistanceTimeShowSameAds = 2

    /** Thời gian cách đều nhau giữa 2 lần show ads khác loại */
    var DistanceTimeShowOtherAds = 3

    /**
     * Giới hạn số lần user click ads trong 1 lần mở app
     */
    var MaxAdClickEventCountForOneSessionPerUser = 5
    var currentAdClickEventCount = 0
    var LastTimeShowAds: Long = 0

    private fun resetVariablesValue() {
        currentAdClickEventCount = 0
        IsReadyShowOpenAds = false
        // A fresh flag re-arms the one-time guard so the next consent flow can start the SDK
        // again.
        isMobileAdsInitializeCalled = AtomicBoolean(false)
    }

    /**
     * Resets session state, then asks UMP for updated consent info. On success it shows the
     * consent form if required; it starts the SDK when ads may be requested and otherwise calls
     * onConsentLoaded directly. The request error path also calls onConsentLoaded, so the caller
     * goes on even without consent info.
     */
    fun requestConsentForm(
        activity: Activity,
        application: Application,
        onConsentLoaded: () -> Unit
    ) {
        resetVariablesValue()
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()
        val params =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        val consentInformation =
            UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                Log.w(
                    "TAG",
                    String.format(
                        "%s: %s",
                        loadAndShowError?.errorCode,
                        loadAndShowError?.message
                    ),
                )

                // Consent has been gathered.
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk(activity, application, onConsentLoaded)
                } else {
                    // Ads may not be requested, but the caller still goes on.
                    onConsentLoaded()
                }
            }
        }) { requestConsentError ->
            Log.w(
                "TAG",
                String.format(
                    "%s: %s",
                    requestConsentError.errorCode,
                    requestConsentError.message
                ),
            )
            onConsentLoaded()
        }

        // Consent has been gathered.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk(activity, application, onConsentLoaded)
        }
    }

    private fun initializeMobileAdsSdk(
        activity: Activity,
        application: Application,
        onConsentLoaded: () -> Unit
    ) {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        Log.d("3333333333333", "loadadss")
        // The caller is released before initAds runs, so it does not wait on MobileAds
        // initialization.
        onConsentLoaded()
        initAds(activity, application)
    }

    private fun initAds(activity: Activity, application: Application) {
        appOpenManager = AppOpenManager(application)
        if (!isUpgraded()) {
            MobileAds.initialize(application) { initializationStatus ->
                val statusMap = initializationStatus.adapterStatusMap
                for (adapterClass in statusMap.keys) {
                    val status = statusMap[adapterClass]
                    val result = String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status!!.description, status.latency
                    )
                    Log.d("8888888888", result)
                }
                // These run inside the init callback, so the splash interstitial and the first
                // open ad load only after MobileAds reports ready.
                AppTracking.setTrackEventByAdjust("hom5z5")
                // init Inter Splash
                InterstitialAdsManager.loadSplashAds(activity)
                // init Open
                appOpenManager?.apply { fetchAd() }

            }
        }
    }

    /**
     * Whole seconds, so LastTimeShowAds and both distance settings are in seconds.
     */
    private val currentTime: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    /**
     * Example: with LastTimeShowAds at 100 and an open ad shown last, the gap is
     * DistanceTimeShowSameAds 2, so true from 102. After an inter ad the gap is 3, so true from
     * 103.
     */
    private val isDuringTimeOpenAdsCanShow: Boolean
        get() = currentTime - LastTimeShowAds >= getDistanceTimeShowAds(false)

    val isDuringTimeIntersAdsCanShow: Boolean
        get() = currentTime - LastTimeShowAds >= getDistanceTimeShowAds(true)

    fun updateTimeShowAds() {
        LastTimeShowAds = currentTime
    }

    fun updateCurrentAdsType(currentAdsType: Int) {
        lastAdsTypeShowed = currentAdsType
    }

    /**
     * The same type as the last shown ad gives DistanceTimeShowSameAds, and a different type gives
     * DistanceTimeShowOtherAds; isInterAds true means the next ad is an interstitial.
     */
    private fun getDistanceTimeShowAds(isInterAds: Boolean): Int {

        return if ((isInterAds && lastAdsTypeShowed == TYPE_ADS_INTER) || (!isInterAds && lastAdsTypeShowed == TYPE_ADS_OPEN)) DistanceTimeShowSameAds
        else DistanceTimeShowOtherAds
    }

    /**
     * Marks that the app went to background when the process lifecycle reaches ON_STOP; the next
     * showWelcomeBackScreen call reads this flag.
     */
    private val userOutAppObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            AppOpenManager.isUserOutApp = true
        }
    }

    fun showWelcomeBackScreen(
        activity: Activity
    ) {
        // Skips everything, including registering the observer, while open ads are off, not ready
        // or the user is upgraded.
        if (IsShowOpenAds && IsReadyShowOpenAds && !isUpgraded()) {
            Log.d(
                "==>WelcomeBackActivity",
                "initView:${AppOpenManager.isUserOutApp} // $isDuringTimeIntersAdsCanShow "
            )
            // Opens the screen only after a trip to background and once the open-ad gap has
            // passed. Either way the flag is cleared, so one background trip gives at most one
            // screen.
            if (AppOpenManager.isUserOutApp && isDuringTimeOpenAdsCanShow) {
                activity.startActivity(
                    Intent(
                        activity, WelcomeBackActivity::class.java
                    )
                )
                LastTimeShowAds = currentTime
                AppOpenManager.isUserOutApp = false
            } else {
                AppOpenManager.isUserOutApp = false
            }

            // When the whole process stops (the app goes to background), the flag is set so the
            // next call can show the screen. The observer is one object, so adding it again on a
            // later call changes nothing.
            ProcessLifecycleOwner.get().lifecycle.addObserver(userOutAppObserver)
        }
    }

    /**
     * Returns the package of the last app that moved to foreground in the past ten seconds, as
     * reported by UsageStatsManager, or an empty string when there was none.
     */
    private fun getLauncherTopApp(context: Context): String {
        val mUsageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val time = System.currentTimeMillis()
        val usageEvents = mUsageStatsManager.queryEvents(time - 1000 * 10, time)
        val event = UsageEvents.Event()
        var runningActivity = ""
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                runningActivity = event.packageName
            }
        }
        if (runningActivity.isNotEmpty()) {
            return runningActivity
        }
        return ""
    }
}
