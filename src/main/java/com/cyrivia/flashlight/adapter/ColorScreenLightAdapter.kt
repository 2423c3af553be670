package com.cyrivia.flashlight.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrivia.flashlight.callback.BaseItemDiffUtilCallBack
import com.cyrivia.flashlight.databinding.LayoutItemColorBinding
import com.cyrivia.flashlight.model.ColorScreenLight

/**
 * Shows color swatches, checkmarking the one equal to the base adapter's single selected item.
 * Tapping an unselected swatch makes it the selection, which rebinds all rows, then reports it to
 * the callback. Rows are matched by their colorRs string.
 */
class ColorScreenLightAdapter(
    private val onItemColorClick: (ColorScreenLight) -> Unit
) :
    BaseAdapter<ColorScreenLight, LayoutItemColorBinding>(BaseItemDiffUtilCallBack(
        isItemsTheSameBlock = { old, new -> old.colorRs == new.colorRs },
    )) {
    override fun getLayoutBinding(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): LayoutItemColorBinding {
        return LayoutItemColorBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: LayoutItemColorBinding, item: ColorScreenLight, position: Int) {
        // Compares with equals against the single selected item.
        val isSelected = getMItemSelected() == item
        binding.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
        // Color.parseColor throws IllegalArgumentException if colorRs is not a parsable color
        // string.
        val backgroundColor = Color.parseColor(item.colorRs)
        // Light swatches get a black checkmark, others a white one, tinted through SRC_IN.
        val selectedColor = if (item.isLightBackgroundSelected) Color.BLACK else Color.WHITE
        binding.colorView.setCardBackgroundColor(backgroundColor)
        binding.ivSelected.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
        binding.root.setOnClickListener {
            // Tapping the current swatch does nothing, so the callback fires only on a real
            // change.
            if (isSelected) return@setOnClickListener
            setMItemSelected(item)
            onItemColorClick(item)
        }
    }
}
