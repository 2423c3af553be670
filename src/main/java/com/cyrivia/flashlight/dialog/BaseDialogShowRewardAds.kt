/*
 * Dialog base that dismisses itself, then shows the dialog again while asking the hosting
 * BaseActivity for a reward ad. The callback it passes to showRewardAds runs nextAction and then
 * dismisses the dialog.
 */
package com.cyrivia.flashlight.dialog

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cyrivia.flashlight.screen.base.BaseActivity

open class BaseDialogShowRewardAds<B : ViewBinding>(bindingFactory: ((LayoutInflater) -> B)) :
    BaseDialog<B>(bindingFactory) {

    protected fun watchReward(nextAction: () -> Unit) {
        currentActivity?.runOnUiThread {
            dismissDialog()
        }
        setActionAndShow(nextAction)
    }

    protected fun gotoPremium() {
        dismissDialog()
    }

    private fun setActionAndShow(nextAction: () -> Unit) {
        dialog?.let {
            showDialog()
            (currentActivity as BaseActivity<*>).showRewardAds {
                nextAction()
                this@BaseDialogShowRewardAds.dismissDialog()
            }
        }
    }
}
