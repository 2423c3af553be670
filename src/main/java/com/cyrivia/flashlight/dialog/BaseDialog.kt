/*
 * Generic base for dialogs built from a view binding: subclasses pass an inflate factory and
 * override the B extension hooks. Call initDialog or initBottomDialog first. Each one stores the
 * activity, inflates the binding and builds the Dialog from its root through activity extension
 * functions. Each then calls initViews before handleEvents. showDialog and dismissDialog do
 * nothing when the stored activity is finishing or destroyed, and they do nothing before init.
 */
package com.cyrivia.flashlight.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cyrivia.flashlight.extension.isFinishingOrDestroyed

open class BaseDialog<B : ViewBinding>(
    val bindingFactory: ((LayoutInflater) -> B)
) {
    var dialog: Dialog? = null
    var dialogBinding: B? = null
    var currentActivity: Activity? = null

    open fun B.initViews() {}

    open fun B.handleEvents() {}

    open fun B.onShowListener() {}

    open fun B.onDismissListener() {}

    fun initDialog(
        activity: Activity,
        isCanceledOnTouchOutside: Boolean = true,
        isFullScreen: Boolean = false,
        isSetHorizontalMargin: Boolean = true
    ) {
        currentActivity = activity
        // The binding must exist before the dialog, because its root is what onCreateDialog
        // receives.
        dialogBinding = bindingFactory(activity.layoutInflater)
        dialog = activity.onCreateDialog(
            dialogBinding!!.root,
            isCanceledOnTouchOutside,
            isFullScreen,
            isSetHorizontalMargin
        )
        // Only initDialog registers these two hooks here; initBottomDialog does not set show or
        // dismiss listeners itself.
        dialog?.setOnDismissListener {
            dialogBinding?.let { binding -> binding.onDismissListener() }
        }
        dialog?.setOnShowListener {
            dialogBinding?.let { binding -> binding.onShowListener() }
        }
        dialogBinding?.let { it.initViews() }
        dialogBinding?.let { it.handleEvents() }
    }

    fun initBottomDialog(activity: Activity, isCanceledOnTouchOutside: Boolean = true) {
        currentActivity = activity
        dialogBinding = bindingFactory(activity.layoutInflater)
        dialog =
            activity.onCreateBottomDialog(dialogBinding!!.root, isCanceledOnTouchOutside)
        dialogBinding?.let { it.initViews() }
        dialogBinding?.let { it.handleEvents() }
    }

    fun showDialog() {
        // A null dialog passes this check, but dialog?.show() then does nothing, so calling before
        // init is harmless.
        if (dialog == null || dialog?.isShowing == false) {
            currentActivity?.let {
                if (!it.isFinishingOrDestroyed()) dialog?.show()
            }
        }
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) {
            currentActivity?.let {
                if (!it.isFinishingOrDestroyed()) dialog?.dismiss()
            }
        }
    }

    /**
     * Show the dialog list under a special view point
     */
    fun showAsDropDownView(anchorView: View) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val dx = location[0]
        val dy = location[1]
        dialog?.window?.let { mWindow ->
            mWindow.setBackgroundDrawableResource(android.R.color.transparent)
            mWindow.attributes = mWindow.attributes?.also {
                it.gravity = Gravity.TOP or Gravity.START
                it.x = dx
                // Pins the dialog's top-left corner to the anchor's left edge and 50 pixels above
                // its bottom; for example, an anchor at y=300 with height 100 gives y=350.
                it.y = dy + anchorView.height - 50
            }
        }
        dialog?.show()
    }
}
