package com.cyrivia.flashlight.dialog.setting

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutDialogGotoSettingBinding
import com.cyrivia.flashlight.dialog.BaseDialog

class DialogGotoSetting(activity: Activity, private val onAllowGoToSetting: () -> Unit, private val onDenied: (() -> Unit)? = null)
    : BaseDialog<LayoutDialogGotoSettingBinding>(LayoutDialogGotoSettingBinding::inflate) {


    private var isRequested = false

    init {
        initDialog(activity)
    }

    override fun onDismissListener(binding: LayoutDialogGotoSettingBinding) {
        if (!isRequested){
            onDenied?.invoke()
        }
    }

    override fun onShowListener(binding: LayoutDialogGotoSettingBinding) {
        // Reset on every show so a reused dialog reports a denial again unless Allow is tapped.
        isRequested = false
    }

    override fun initViews(binding: LayoutDialogGotoSettingBinding) {

    }

    override fun handleEvents(binding: LayoutDialogGotoSettingBinding) {
        binding.btnDismiss.setOnClickListener{
            dismissDialog()
        }

        binding.btnAllow.setOnClickListener {
            // Set before dismissing so the dismiss listener does not treat this as a denial.
            isRequested = true
            dismissDialog()
            onAllowGoToSetting.invoke()
        }
    }
}
