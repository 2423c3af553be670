/*
 * Hosts four fragment screens in a ViewPager2 with swiping turned off, so only the bottom
 * navigation bar and code change pages. The pages are built once, lazily, as a list pairing each
 * fragment with its title resource. A page-change callback keeps the toolbar title and the blink
 * background image in step with the current page. A launch from the pinned shortcut, whose intent
 * carries the "pinned" extra, sets a shared flag and opens the blink page. Back presses return to
 * the first page before leaving.
 */
package com.cyrivia.flashlight.screen.home

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.adapter.ActivityViewpagerAdapter
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.databinding.ActivityHomeBinding
import com.cyrivia.flashlight.dialog.DialogRateUs
import com.cyrivia.flashlight.dialog.DialogWatchAds
import com.cyrivia.flashlight.extension.isUpgraded
import com.cyrivia.flashlight.screen.BaseFragment
import com.cyrivia.flashlight.screen.FirstFinishActivity
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.screen.blinks.FlashBlinksFragment
import com.cyrivia.flashlight.screen.flash_alert.FlashAlertFragment
import com.cyrivia.flashlight.screen.flash_light.FlashLightFragment
import com.cyrivia.flashlight.screen.premium.PremiumActivity
import com.cyrivia.flashlight.screen.setting.SettingFragment
import com.cyrivia.flashlight.util.FirstOpenSharePre

class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {
    /**
     * List order fixes page positions, so indexes 0 to 3 must stay in step with the item-id
     * mapping in handleEvents and with the literal position 2 used in the callback and initView.
     */
    private val fragments: List<Pair<BaseFragment<*>, Int>> by lazy {
        listOf(
            Pair(FlashAlertFragment.newInstance(), R.string.txt_flash_alert),
            Pair(FlashLightFragment.newInstance(), R.string.txt_flash_light),
            Pair(FlashBlinksFragment.newInstance(), R.string.txt_flash_blink),
            Pair(SettingFragment.newInstance(), R.string.txt_setting),
        )
    }

    /**
     * Looks up fragments by position, so the adapter must never report more pages than this list
     * holds. On page 1 the title becomes txt_flash_light and the blink background is hidden; only
     * page 2 shows it.
     */
    private val viewpagerCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            val titleId = fragments[position].second
            binding.txtTitleNav.setText(titleId)

            val showFlashBlinksBackground = position == 2  // FlashBlinksFragment is at position 2
            binding.flashBlinkBackground.visibility = if (showFlashBlinksBackground) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        // The rating dialog appears only when the launch count is exactly 2 and rating hasn't been
        // opened; every other count skips it.
        if (FirstOpenSharePre.numberOfTimeLaunchApp == 2 && !FirstOpenSharePre.isOpenedRating) {
            DialogRateUs(this).showDialog()
        }
    }

    val flashBlinkBackgroundView: ImageView get() = binding.flashBlinkBackground

    val flashlightScreenOnBackgroundView: ImageView get() = binding.flashlightScreenOnBackground

    /**
     * Upgraded users run onNext at once with no dialog; everyone else gets a DialogWatchAds that
     * is handed onNext.
     */
    fun askToShowRewardAds(onNext: () -> Unit) {
        if (isUpgraded()) {
            onNext()
            return
        }
        DialogWatchAds(this, onNext).showDialog()
    }

    override fun initView() {
        // Pads the toolbar by the top system-bar inset and the container by the bottom inset; a
        // missing view is skipped through the safe call, and the insets are returned so they still
        // pass on to children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            findViewById<ViewGroup>(R.id.layoutToolbar)?.setPadding(0, insets.top, 0, 0)
            findViewById<ViewGroup>(R.id.fr)?.setPadding(0, 0, 0, insets.bottom)
            windowInsets
        }

        // Removes any inset listener set on the bottom navigation, leaving the root listener above
        // to apply the padding.
        binding.bottomNavigation.setOnApplyWindowInsetsListener(null)

        // Only the exact value "pinned", which addPinnedShortcut puts on its intent, counts; an
        // ordinary launch writes false, clearing an earlier true.
        val isAutoFlashBlink = intent.getStringExtra("shortcut_id") == "pinned"
        Constants.isAutoSetFlashBlink = isAutoFlashBlink

        val adapter = ActivityViewpagerAdapter(activity = this, fragments.map { it.first })

        binding.vpHome.apply {
            this.adapter = adapter
            // A limit of 4 covers all four pages on either side, so every fragment stays created
            // once the pager has built it.
            offscreenPageLimit = 4
            isUserInputEnabled = false
            registerOnPageChangeCallback(viewpagerCallBack)
        }

        // Jumps without animation and selects the matching tab so the bar and page agree.
        if (isAutoFlashBlink) {
            binding.vpHome.setCurrentItem(2, false) // Set fragment to FlashBlinksFragment
            binding.bottomNavigation.selectedItemId = R.id.bottom_flash_blink

        }
    }

    /**
     * Below API 26 the fail toast shows; on 26 or later, if pinning is unsupported, nothing is
     * shown at all.
     */
    fun addPinnedShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            if (shortcutManager?.isRequestPinShortcutSupported == true) {
                val shortcutInfo = ShortcutInfo.Builder(applicationContext, "pinned")
                    .setIcon(
                        Icon.createWithResource(
                            applicationContext, R.drawable.ic_create_shortcut
                        )
                    )
                    .setLongLabel(getString(R.string.txt_clicking_this_will_go_to_turn_on_flash_blinks_now))
                    .setShortLabel(getString(R.string.txt_flash_blink)).setIntent(
                        Intent(
                            applicationContext, HomeActivity::class.java
                        ).apply {
                            action = Intent.ACTION_VIEW
                            putExtra("shortcut_id", "pinned")
                        }).build()
                shortcutManager.requestPinShortcut(shortcutInfo, PendingIntent.getBroadcast(
                    applicationContext, 0, shortcutManager.createShortcutResultIntent(shortcutInfo),
                    PendingIntent.FLAG_IMMUTABLE
                ).intentSender
                )
                // Shown right after the request is sent, before the user accepts or declines the
                // pin.
                Toast.makeText(this, getString(R.string.txt_successfully), Toast.LENGTH_SHORT)
                    .show()
            }
        } else Toast.makeText(this, getString(R.string.txt_add_fail), Toast.LENGTH_SHORT).show()
    }

    override fun handleEvents() {
        // The callback is always enabled, so default back handling never runs: any page other than
        // 0 returns to page 0, and page 0 opens FirstFinishActivity.
        onBackPressedDispatcher.addCallback {
            if (binding.vpHome.currentItem != 0) {
                binding.vpHome.setCurrentItem(0, false)
                binding.bottomNavigation.selectedItemId = R.id.bottom_flash_alert
            } else startActivity(Intent(this@HomeActivity, FirstFinishActivity::class.java))
        }

        binding.btnGoPremium.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }

        // showAds runs on every selection, even for unknown ids; returning false for those leaves
        // the selected tab unchanged.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showAds()
            val position = when (item.itemId) {
                R.id.bottom_flash_alert -> 0
                R.id.bottom_flash_light -> 1
                R.id.bottom_flash_blink -> 2
                R.id.bottom_setting -> 3
                else -> -1
            }

            if (position != -1) {
                binding.vpHome.setCurrentItem(position, false)
                true
            } else {
                false
            }
        }
    }

}
