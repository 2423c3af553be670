/*
 * Bottom dialog for choosing the SOS, disco or flash blink mode. Each choice goes through
 * setFlashType, which stores the type, reports it to onChooseLed and refreshes the selected state
 * of every option's icon, label and radio button; the click handler then dismisses the dialog.
 * Disco is applied only after the record-audio permission check reports that it was granted.
 */
package com.cyrivia.flashlight.dialog

import android.app.Activity
import com.cyrivia.flashlight.ads.billing.model.FlashBlinkType
import com.cyrivia.flashlight.callback.HandleEventCheckPermissionListener
import com.cyrivia.flashlight.databinding.LayoutDialogChooseLedBinding
import com.cyrivia.flashlight.util.PermissionManager

class DialogChooseLed(
    activity: Activity,
    private val onChooseLed: (FlashBlinkType) -> Unit,
) : BaseDialog<LayoutDialogChooseLedBinding>(LayoutDialogChooseLedBinding::inflate) {

    /**
     * Always starts as SOS, so initViews marks SOS as selected rather than restoring an earlier
     * choice.
     */
    private var flashType: FlashBlinkType = FlashBlinkType.TYPE_SOS

    init {
        initBottomDialog(activity)
    }

    override fun LayoutDialogChooseLedBinding.initViews() {
        updateSelectedType()
    }

    override fun LayoutDialogChooseLedBinding.handleEvents() {
        layoutChooseDisco.setOnClickListener {
            PermissionManager(currentActivity).checkPermissionRecordAudio(object : HandleEventCheckPermissionListener {
                override fun onRequestPermissionStateChange(isGranted: Boolean) {
                    // When the permission is denied, nothing changes and the dialog stays open.
                    if (isGranted) {
                        setFlashType(FlashBlinkType.TYPE_DISCO)
                        dismissDialog()
                    }
                }
            })
        }

        layoutChooseFlash.setOnClickListener {
            setFlashType(FlashBlinkType.TYPE_FLASH)
            dismissDialog()
        }

        layoutChooseSOS.setOnClickListener {
            setFlashType(FlashBlinkType.TYPE_SOS)
            dismissDialog()
        }
    }

    private fun updateSelectedType() {
        val isSosTypeSelected = flashType == FlashBlinkType.TYPE_SOS
        val isDiscoTypeSelected = flashType == FlashBlinkType.TYPE_DISCO
        val isFlashTypeSelected = flashType == FlashBlinkType.TYPE_FLASH
        // Because dialogBinding is nullable, a null binding leaves the views untouched even though
        // flashType has already changed.
        dialogBinding?.apply {
            ivSOS.isSelected = isSosTypeSelected
            tvSOS.isSelected = isSosTypeSelected
            rdSOS.isSelected = isSosTypeSelected
            rdSOS.isChecked = isSosTypeSelected

            ivDisco.isSelected = isDiscoTypeSelected
            tvDisco.isSelected = isDiscoTypeSelected
            rdDisco.isSelected = isDiscoTypeSelected
            rdDisco.isChecked = isDiscoTypeSelected

            ivFlash.isSelected = isFlashTypeSelected
            tvFlash.isSelected = isFlashTypeSelected
            rdFlash.isSelected = isFlashTypeSelected
            rdFlash.isChecked = isFlashTypeSelected
        }
    }

    /**
     * This is public, and it also fires onChooseLed, so presetting a type from outside reports
     * that type to the callback too.
     */
    fun setFlashType(type: FlashBlinkType) {
        flashType = type
        onChooseLed.invoke(type)
        updateSelectedType()
    }
}
