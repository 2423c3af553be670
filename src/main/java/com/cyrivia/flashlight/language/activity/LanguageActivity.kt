/*
 * Shows a language picker built from a fixed list of locales, with native ads shown around the
 * choice. initView loads the first ad, attaches the adapter and builds the list on the IO
 * dispatcher. List clicks stay disabled until that ad loads or fails, which also preloads the
 * second ad. Picking a language swaps the ad template, loads the second ad and hides the confirm
 * button until it settles. Confirming saves the locale, marks the language as set and opens intro
 * or home in a cleared task.
 */
package com.cyrivia.flashlight.language.activity

import android.content.Intent
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.databinding.ActivityLanguageBinding
import com.cyrivia.flashlight.extension.beGone
import com.cyrivia.flashlight.extension.beVisible
import com.cyrivia.flashlight.extension.asNativeAdsView
import com.cyrivia.flashlight.extension.hideNavigationBar
import com.cyrivia.flashlight.extension.loadNativeAds
import com.cyrivia.flashlight.extension.preloadNative
import com.cyrivia.flashlight.extension.setSystemBar
import com.cyrivia.flashlight.language.adapter.LanguageAdapter
import com.cyrivia.flashlight.language.model.Country
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.intro.IntroActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.LocaleHelper
import com.cyrivia.flashlight.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageActivity : BaseActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate), LanguageAdapter.OnItemLanguageListener {

    private val mItemLanguageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(this)
    }

    /**
     * Assigned only inside loadLanguage, so reading it before loadData's coroutine reaches that
     * point throws UninitializedPropertyAccessException.
     */
    private lateinit var mLanguages : ArrayList<Country>


    private fun loadFirstNative() {
        binding.layoutAds.myTemplate.setTemplateType(R.layout.gnt_medium_template_view_new_format_language_1)
        loadNativeAds(
            binding.layoutAds.asNativeAdsView,
            NativeAdsManager.languageNative1,
            isShowShimmerLoading = false,
            {
                // The success and failure callbacks do the same thing, so the loading overlay is
                // cleared whether or not the ad arrives.
                checkLoadNativeCompleted()
            }, {
                checkLoadNativeCompleted()
            })
    }
    private fun loadSecondNative() {
        binding.pbLoadingAds.beVisible()
        binding.btnTickLanguage.beGone()
        // Schedules showButtonTickLanguage through Utils.delayFunction with 2000, separately from
        // the ad callbacks below, so the method can run more than once per click.
        Utils.delayFunction(2000, ::showButtonTickLanguage)
        loadNativeAds(
            binding.layoutAds.asNativeAdsView,
            NativeAdsManager.languageNative2,
            onAdLoaded = {
                showButtonTickLanguage()
            }, onFailedToLoad = {
                showButtonTickLanguage()
            })
    }

    fun showButtonTickLanguage() {
        binding.pbLoadingAds.beGone()
        binding.btnTickLanguage.beVisible()
        // The flag becomes true only when the user confirms, so the intro ad is preloaded only
        // during first-time setup.
        if (!FirstOpenSharePre.isSetLanguage) {
            preloadNative(NativeAdsManager.introNative)
        }
    }

    private fun checkLoadNativeCompleted() {
        // View changes and enabling list clicks are wrapped in runOnUiThread. Until enabledClick
        // is set, the adapter's click flag stays off.
        runOnUiThread{
            binding.layoutLoadingLanguage.root.beGone()
            binding.loadingLanguageContainer.removeAllViews()
            mItemLanguageAdapter.enabledClick = true
        }
        preloadNative(NativeAdsManager.languageNative2)
    }

    override fun initView() {
        setSystemBar(true)
        hideNavigationBar()
        loadFirstNative()
        binding.rvLanguage.adapter = mItemLanguageAdapter
        loadData()
    }

    override fun onItemLanguageClick(position: Int) {
        // The template is switched before loadSecondNative, so the second ad renders in the second
        // layout.
        binding.layoutAds.myTemplate.setTemplateType(R.layout.gnt_medium_template_view_new_format_language_2)
        loadSecondNative()
    }

    private fun loadData() {
        lifecycleScope.launch {
            loadLanguage()
            // submitList runs only after loadLanguage's IO block has returned, so the adapter
            // always receives the full reordered list.
            withContext(Dispatchers.Main) {
                mItemLanguageAdapter.submitList(mLanguages)
            }
        }
    }

    private suspend fun loadLanguage() {
        return withContext(Dispatchers.IO){
            mLanguages = ArrayList()
            mLanguages.add(Country(R.drawable.ic_flag_english, getString(R.string.english), "en"))
            mLanguages.add(Country(R.drawable.ic_flag_spain, getString(R.string.spain), "es"))
            mLanguages.add(Country(R.drawable.ic_flag_france, getString(R.string.french), "fr"))
            mLanguages.add(Country(R.drawable.ic_flag_india, getString(R.string.india), "hi"))
            mLanguages.add(Country(R.drawable.ic_flag_vietnam, getString(R.string.vietnamese), "vi"))
            mLanguages.add(Country(R.drawable.ic_flag_portugal, getString(R.string.portugal), "pt"))
            mLanguages.add(Country(R.drawable.ic_flag_germany, getString(R.string.germany), "de"))
            mLanguages.add(Country(R.drawable.icon_flag_hausa, getString(R.string.hausa), "ha"))
            mLanguages.add(Country(R.drawable.ic_flag_chinese, getString(R.string.chinese), "zh"))
            mLanguages.add(Country(R.drawable.ic_flag_uae, getString(R.string.uae), "ar"))
            mLanguages.add(Country(R.drawable.ic_flag_africa, getString(R.string.sounth_african), "zu"))

            // Substring match against the system locale string, first hit in list order. For
            // example, "de_DE" contains "de" and selects German.
            val defaultLocale: Country? = mLanguages.find { Resources.getSystem().configuration.locale.toString().contains(it.locale) }

            // Move the system language up to the third slot, unless it is English
            defaultLocale?.let {
                Log.d("113333", it.locale)
                // Trace for German at index 6: remove gives [en, es, fr, …], then add(2) gives
                // [en, es, de, fr, …]. For Spanish at index 1 the result is [en, fr, es, …].
                // English stays at index 0.
                if (it.locale != "en"){
                    mLanguages.remove(it)
                    mLanguages.add(2, it)
                }
            }
        }

    }

    override fun handleEvents() {

        binding.btnTickLanguage.setOnClickListener {
            // -1 means nothing is selected, and then the button does nothing.
            if (mItemLanguageAdapter.mPosCheck != -1) {
                LocaleHelper.setIOSCountryData(mLanguages[mItemLanguageAdapter.mPosCheck].locale, this)
                // Intro is chosen only when it has not been opened before and
                // Constants.IS_SHOW_INTRO_SCREEN allows it. Otherwise home opens.
                val mIntent: Intent = if (!FirstOpenSharePre.isOpenedIntro && Constants.IS_SHOW_INTRO_SCREEN) {
                    Intent(this, IntroActivity::class.java)
                } else {
                    Intent(this, HomeActivity::class.java)
                }
                mIntent.run {
                    // CLEAR_TASK with NEW_TASK empties the back stack, so pressing back cannot
                    // return to this picker.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    FirstOpenSharePre.isSetLanguage = true
                    // The intent is handed to BaseActivity's showAds with isFinish = true, instead
                    // of being started here directly.
                    showAds(this, isFinish = true)
                }
            }
        }
    }

}
