/*
 * Centered dialog asking for a permission. Pressing OK first runs the caller's request callback
 * and only then dismisses the dialog, so the request starts while the dialog is still showing.
 */
package com.cyrivia.flashlight.dialog

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutCheckPermissionBinding

class DialogCheckPermissionCallPhoneState(
    activity: Activity,
    private val onRequestPermission: () -> Unit,
) : BaseDialog<LayoutCheckPermissionBinding>(LayoutCheckPermissionBinding::inflate) {

    init {
        initDialog(activity)
    }

    override fun LayoutCheckPermissionBinding.handleEvents() {
        btnOkPermission.setOnClickListener {
            onRequestPermission()
            dismissDialog()
        }
    }
}
