/*
 * Shows a closing screen, then finishes this activity and every activity below it in the task
 * after 1.5 seconds.
 */
package com.cyrivia.flashlight.screen

import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import com.cyrivia.flashlight.databinding.ActivityFisrtFinishBinding
import com.cyrivia.flashlight.screen.base.BaseActivity

class FirstFinishActivity :
    BaseActivity<ActivityFisrtFinishBinding>(ActivityFisrtFinishBinding::inflate) {

    override fun initView() {}

    override fun handleEvents() {
        Handler(Looper.getMainLooper()).postDelayed({
            // 1.5f * 1000 gives a 1500 ms delay.
            finishAffinity()
        }, (1.5f * 1000).toLong())
        // The empty callback consumes Back, so the screen cannot be left before the delay ends.
        onBackPressedDispatcher.addCallback {  }
    }
}
