package com.cyrivia.flashlight.callback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are matched by isItemsTheSameBlock; their contents are compared with equals. The block is
 * the last parameter so callers can pass it as a trailing lambda.
 */
class BaseItemDiffUtilCallBack<T : Any>(
    private val isItemsTheSameBlock: (T, T) -> Boolean
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        isItemsTheSameBlock(oldItem, newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
