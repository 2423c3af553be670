/*
 * Settings screen that copies stored flags into switches and writes every toggle straight back, so
 * there is no separate save step. initView copies five values from Settings into the switches.
 * handleEvents gives each switch a listener that stores its new state in the matching Settings
 * field. The other rows open the privacy policy link, share the app, open the language screen
 * through the host's showAds, or start the premium screen directly.
 */
package com.cyrivia.flashlight.screen.setting

import android.content.Intent
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.databinding.FragmentSettingBinding
import com.cyrivia.flashlight.language.activity.LanguageActivity
import com.cyrivia.flashlight.screen.BaseFragment
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.premium.PremiumActivity
import com.cyrivia.flashlight.util.Settings
import com.cyrivia.flashlight.util.Utils

class SettingFragment : BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    override fun initView() {
        binding.apply {
            swBattery.isChecked = Settings.saveBattery
            swFlash.isChecked = Settings.notFlashWhileTheScreenOn
            swNormal.isChecked = Settings.normal
            swSilent.isChecked = Settings.silent
            swVibrate.isChecked = Settings.vibrate

            tvFlashPro.isSelected = true
        }
    }

    override fun handleEvents() {
        binding.apply {
            // Each listener writes only its own Settings field, so the order in which they are
            // attached does not matter.
            swBattery.setOnCheckedChangeListener { _, isChecked ->
                Settings.saveBattery = isChecked
            }

            swFlash.setOnCheckedChangeListener { _, isChecked ->
                Settings.notFlashWhileTheScreenOn = isChecked
            }

            rlPolicy.setOnClickListener {
                Utils.openLink(mContext, getString(R.string.link_privacy_policy))
            }

            rlShare.setOnClickListener {
                Utils.shareApp(mContext)
            }

            // The fragment must be hosted by HomeActivity, because under any other host this cast
            // throws ClassCastException. The language screen intent is handed to showAds rather
            // than started here.
            rlLanguage.setOnClickListener {
                (mContext as HomeActivity).showAds(
                    intent = Intent(mContext, LanguageActivity::class.java)
                )
            }

            btnNextGoPremium.setOnClickListener {
                startActivity(Intent(mContext, PremiumActivity::class.java))
            }

            swNormal.setOnCheckedChangeListener { _, isChecked ->
                Settings.normal = isChecked
            }

            swVibrate.setOnCheckedChangeListener { _, isChecked ->
                Settings.vibrate = isChecked
            }

            swSilent.setOnCheckedChangeListener { _, isChecked ->
                Settings.silent = isChecked
            }
        }
    }
}
