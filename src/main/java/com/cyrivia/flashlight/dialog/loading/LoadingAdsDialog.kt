/*
 * Dialog built from the loading-ads layout through BaseDialog, passing the activity to initDialog
 * when constructed.
 */
package com.cyrivia.flashlight.dialog.loading

import android.app.Activity
import com.cyrivia.flashlight.databinding.LayoutLoadingAdsBinding
import com.cyrivia.flashlight.dialog.BaseDialog

class LoadingAdsDialog(activity: Activity): BaseDialog<LayoutLoadingAdsBinding>
    (LayoutLoadingAdsBinding::inflate) {

    init {
        initDialog(activity)
    }
}
