/*
 * Permission prompt dialog that is fully built at construction; tapping OK runs onAllowPermission
 * and then dismisses it.
 */
package com.cyrivia.flashlight.dialog

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutDialogAllowNotificationAccessBinding

class DialogAskToAllowPermission(
    activity: Activity,
    private val onAllowPermission: () -> Unit,
) : BaseDialog<LayoutDialogAllowNotificationAccessBinding>(
    LayoutDialogAllowNotificationAccessBinding::inflate
) {
    /**
     * Because the dialog is built in init, the activity must be usable at construction, and
     * callers then only need showDialog.
     */
    init {
        initDialog(activity)
    }

    override fun LayoutDialogAllowNotificationAccessBinding.handleEvents() {
        btnOk.setOnClickListener {
            onAllowPermission.invoke()
            dismissDialog()
        }
    }
}
