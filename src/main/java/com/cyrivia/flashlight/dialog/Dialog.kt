/*
 * Wraps a given content view in a plain Android Dialog. onCreateBottomDialog calls onCreateDialog
 * with full screen and horizontal margin both off and bottom gravity. onCreateDialog applies the
 * margin, animation and gravity only when the dialog is not full screen, and it always clears the
 * window background. checkUpdateVersion only constructs a DialogUpdateVersion with the activity
 * and the callback.
 */
package com.cyrivia.flashlight.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.dialog.update_version.DialogUpdateVersion
import com.cyrivia.flashlight.extension.setMarginLayoutParam

fun Context.onCreateBottomDialog(contentView: View, isCanceledOnTouchOutside: Boolean = true): Dialog {
    return onCreateDialog(contentView, isCanceledOnTouchOutside, false, false, Gravity.BOTTOM)
}

fun Context.onCreateDialog(contentView: View, isCanceledOnTouchOutside: Boolean, isFullScreen: Boolean, isSetHorizontalMargin: Boolean, gravity: Int = Gravity.CENTER): Dialog {
    val dialog = Dialog(this)
    dialog.setContentView(contentView)
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    // One flag controls both outside-touch and back-button cancelling, so passing false means the
    // dialog can only be closed from code.
    dialog.setCancelable(isCanceledOnTouchOutside)
    dialog.window?.apply {
        if (isFullScreen) {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            if (isSetHorizontalMargin) {
                val margin = resources.getDimension(R.dimen.dialog_margin).toInt()
                contentView.setMarginLayoutParam(0, 0, margin, margin)
            }

            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogTheme
            this.setGravity(gravity)
        }
        // A transparent window background lets the content view's own background show instead of
        // the default dialog frame.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    return dialog
}

fun AppCompatActivity.checkUpdateVersion(showAds: () -> Unit) {
    // The new instance is not kept or returned.
    DialogUpdateVersion(this, showAds)
}
