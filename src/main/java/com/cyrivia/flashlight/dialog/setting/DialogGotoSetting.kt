/*
 * Dialog asking the user to go to settings: the allow button runs onAllowGoToSetting, while
 * closing it any other way runs onDenied when one is given.
 */
package com.cyrivia.flashlight.dialog.setting

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutDialogGotoSettingBinding
import com.cyrivia.flashlight.dialog.BaseDialog

class DialogGotoSetting(activity: Activity, private val onAllowGoToSetting: () -> Unit, private val onDenied: (() -> Unit)? = null)
    : BaseDialog<LayoutDialogGotoSettingBinding>(LayoutDialogGotoSettingBinding::inflate) {


    /**
     * Reset on each show and set only by the allow button, so the dismiss listener can tell an
     * allow from any other close.
     */
    private var isRequested = false

    init {
        initDialog(activity)
    }

    override fun LayoutDialogGotoSettingBinding.onDismissListener() {
        if (!isRequested){
            onDenied?.invoke()
        }
    }

    override fun LayoutDialogGotoSettingBinding.onShowListener() {
        isRequested = false
    }

    override fun LayoutDialogGotoSettingBinding.initViews() {

    }

    override fun LayoutDialogGotoSettingBinding.handleEvents() {
        btnDismiss.setOnClickListener{
            dismissDialog()
        }

        btnAllow.setOnClickListener {
            // Set before dismissing so that the dismiss listener skips onDenied.
            isRequested = true
            dismissDialog()
            onAllowGoToSetting.invoke()
        }
    }
}
