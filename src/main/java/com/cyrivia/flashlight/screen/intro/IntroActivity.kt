/*
 * Hosts the onboarding pager: two onboarding pages, plus a full-screen native ad page at index 2
 * when NativeAdsManager.IsShowIntroFullNative is set. Pages call nextPage to advance and
 * gotoNextScreen to leave. The page-change callback records the last non-ad page and preloads the
 * permission native ad on page 1. Opening the activity marks the intro as seen in
 * FirstOpenSharePre.
 */
package com.cyrivia.flashlight.screen.intro

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.flashlight.adapter.ActivityViewpagerAdapter
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.databinding.ActivityIntroBinding
import com.cyrivia.flashlight.extension.hideNavigationBar
import com.cyrivia.flashlight.extension.preloadNative
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.screen.get_started.GetStartedActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.permission.PermissionActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.ZoomOutPageTransformer

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {
    /**
     * Index of the last selected page other than the ad page; onNextAdsFail reads it.
     */
    private var lastPos = 0
    /**
     * The ad page goes right after the two onboarding pages, so add(2, ...) appends it at the end.
     */
    private val fullNativePos = 2

    override fun initData() {
        super.initData()
        FirstOpenSharePre.isOpenedIntro = true
    }

    override fun initView() {

        hideNavigationBar()
        initViewpager()
    }

    override fun handleEvents() {

    }

    private fun initViewpager() {
        val fragments by lazy {
            arrayListOf<Fragment>(
                Onboarding1Fragment.newInstance(),
                Onboarding2Fragment.newInstance()
            ).apply {
                if (NativeAdsManager.IsShowIntroFullNative)
                    add(
                        fullNativePos, FullNativeIntroFragment.newInstance()
                    )
            }
        }

        val adapter = ActivityViewpagerAdapter(this, fragments)
        binding.vpIntro.adapter = adapter
        binding.vpIntro.registerOnPageChangeCallback(onPageChangeCallback)
        binding.vpIntro.setPageTransformer(ZoomOutPageTransformer())
        // Keeping every page alive lets the ad page start its load in initView before it is shown.
        binding.vpIntro.offscreenPageLimit = fragments.size
    }

    /**
     * called when next ads fail to show
     */
    fun onNextAdsFail() {
        // With lastPos 1, 1 > 2 is false, so the pager jumps to the ad page at index 2.
        if (lastPos > fullNativePos) {
            binding.vpIntro.setCurrentItem(0)
        } else {
            binding.vpIntro.setCurrentItem(fullNativePos)
        }
    }

    /**
     * moves the pager to the next page
     */
    fun nextPage() {
        // On the last page this index runs past the end, and ViewPager2 clamps it, so the page
        // stays put.
        binding.vpIntro.currentItem += 1
    }

    /**
     * leaves the intro for the get started, permission or home screen
     */
    fun gotoNextScreen() {
        // Get started wins over permission, which wins over home; the permission launch carries
        // the FROM_INTRO extra.
        val intent = if (Constants.IsShowGetStartedScreen) {
            Intent(this, GetStartedActivity::class.java)
        } else if (Constants.IsShowPermissionAfterIntro) {
            Intent(this, PermissionActivity::class.java).putExtra("FROM_INTRO", true)
        } else {
            Intent(this, HomeActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes the intro from the back stack.
        finish()
    }

    private val onPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == fullNativePos) {
                    return // the full native page does not update the last position
                }
                lastPos = position
                // Reaching the second onboarding page preloads the permission screen's native ad.
                if (position == 1)
                    this@IntroActivity.preloadNative(
                        NativeAdsManager.permissionNative
                    )
            }
        }
}
