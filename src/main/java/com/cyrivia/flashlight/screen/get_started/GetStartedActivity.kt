package com.cyrivia.flashlight.screen.get_started

import android.content.Intent
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.databinding.ActivityGetStartedBinding
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.permission.PermissionActivity
import com.cyrivia.flashlight.screen.premium.PremiumFrontHomeActivity

/**
 * Shown once after the intro. Get started opens the premium offer when enabled (closing it goes
 * on to the permission screen), otherwise the permission screen, otherwise home.
 */
class GetStartedActivity : BaseActivity<ActivityGetStartedBinding>(ActivityGetStartedBinding::inflate) {

    override fun initView() {}

    override fun handleEvents() {
        binding.btnNext.setOnClickListener {
            // Same FROM_INTRO flag as the intro uses, so the next screen continues the onboarding.
            val intent = if (Constants.IsShowPremiumFrontHome) {
                Intent(this, PremiumFrontHomeActivity::class.java).putExtra("FROM_INTRO", true)
            } else if (Constants.IsShowPermissionAfterIntro) {
                Intent(this, PermissionActivity::class.java).putExtra("FROM_INTRO", true)
            } else {
                Intent(this, HomeActivity::class.java)
            }
            startActivity(intent)
            // Finishing keeps this screen off the back stack.
            finish()
        }
    }
}
