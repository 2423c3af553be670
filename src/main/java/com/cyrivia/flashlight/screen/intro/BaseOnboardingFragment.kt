/*
 * Shared onboarding page: each subclass supplies a title string and background drawable, which
 * initView applies. Both next buttons cast the host to IntroActivity, so these pages only work
 * inside that activity.
 */
package com.cyrivia.flashlight.screen.intro

import com.cyrivia.flashlight.databinding.FragmentOnboardingBinding
import com.cyrivia.flashlight.screen.BaseFragment

abstract class BaseOnboardingFragment : BaseFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate){
    override fun initView() {
        binding.tvTitleIntro.setText(titleRes)
        binding.container.setBackgroundResource(backgroundRes)
    }

    override fun initData() {

    }

    override fun handleEvents() {

        binding.btnNext.setOnClickListener {
            // The second page leaves the intro from btnNext; any other page advances the pager by
            // one.
            if(this is Onboarding2Fragment) (requireActivity() as IntroActivity).gotoNextScreen()
            else (requireActivity() as IntroActivity).nextPage()
        }

        binding.btnNext2.setOnClickListener {
            (requireActivity() as IntroActivity).nextPage()
        }
    }

    abstract val titleRes:Int
    abstract val backgroundRes:Int
}
