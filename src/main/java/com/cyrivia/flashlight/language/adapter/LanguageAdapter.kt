/*
 * Shows a list of Country rows with flag and name, where at most one radio button is checked,
 * tracked by its position in mPosCheck. Items are diffed by name only. Taps are ignored until
 * enabledClick is true. A tap on an unchecked row stores its position, which redraws every row,
 * and then tells the listener.
 */
package com.cyrivia.flashlight.language.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrivia.flashlight.adapter.BaseAdapter
import com.cyrivia.flashlight.callback.BaseItemDiffUtilCallBack
import com.cyrivia.flashlight.databinding.LayoutItemLanguageBinding
import com.cyrivia.flashlight.language.model.Country

class LanguageAdapter(private val onItemLanguageListener: OnItemLanguageListener) :
    BaseAdapter<Country, LayoutItemLanguageBinding>(
        BaseItemDiffUtilCallBack { lang1: Country, lang2: Country -> lang1.name == lang2.name }) {

    // Starts false, so every tap is ignored until a caller turns it on.
    var enabledClick: Boolean = false

    // The value -1 matches no position, so no row starts checked. Each set redraws all rows, so
    // the old row unchecks too.
    @SuppressLint("NotifyDataSetChanged")
    var mPosCheck = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnItemLanguageListener {
        fun onItemLanguageClick(position: Int)
    }

    override fun getLayoutBinding(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): LayoutItemLanguageBinding {
        return LayoutItemLanguageBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun bind(binding: LayoutItemLanguageBinding, item: Country, position: Int) = with(binding) {
        imgIconFlag.setImageResource(item.icon)
        txtNameCountry.text = item.name
        // The click handler below uses this value as it was at bind time. That holds because each
        // change to mPosCheck rebinds every row.
        val isChecked = mPosCheck == position

        rbCheck.isChecked = isChecked
        root.setOnClickListener {
            if (enabledClick) {
                // Tapping the row that is already checked does nothing, so the listener is never
                // called twice for the same choice.
                if (!isChecked) {
                    // This is set before the callback, so the listener reads the new position from
                    // mPosCheck.
                    mPosCheck = position
                    onItemLanguageListener.onItemLanguageClick(position)
                }
            }
        }
    }
}
