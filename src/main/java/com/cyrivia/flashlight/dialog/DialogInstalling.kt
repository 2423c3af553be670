/*
 * Centered dialog that inflates the loading layout and adds no event handlers of its own.
 */
package com.cyrivia.flashlight.dialog

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutDialogLoadingBinding

class DialogInstalling(activity: Activity) :
    BaseDialog<LayoutDialogLoadingBinding>(LayoutDialogLoadingBinding::inflate) {

    init {
        initDialog(activity)
    }
}
