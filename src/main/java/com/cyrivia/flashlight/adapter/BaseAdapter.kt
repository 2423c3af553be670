/*
 * Provides a generic RecyclerView list adapter built on ListAdapter, where subclasses supply a
 * view binding and fill it per item. Every list edit copies currentList, changes the copy and
 * passes it to submitList, so DiffUtil with the given callback works out the row changes. A single
 * "current" item and a separate multi-selection list are kept side by side. Only changes to the
 * single item trigger a rebind of every row. Rows reach the subclass bind with the item and its
 * layout position.
 */
package com.cyrivia.flashlight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseAdapter<T, VB>.BaseViewHolder>(diffCallback) {
    /**
     * Single selected item; subclasses compare against it while binding.
     */
    private var mItemSelected: T? = null

    /**
     * Multi-selection list; changing it never notifies the adapter, so callers must refresh rows
     * themselves.
     */
    val mItemsSelected: ArrayList<T> by lazy { ArrayList() }

    protected var onItemClick: ((T, Int) -> Unit)? = null

    fun setItemSelected(item: T) {
        // ArrayList allows duplicates, so selecting the same item twice stores it twice.
        mItemsSelected.add(item)
    }

    fun removeItemSelected(item: T) {
        // Removes only the first equal entry.
        mItemsSelected.remove(item)
    }

    fun isItemSelected(item: T): Boolean {
        return mItemsSelected.contains(item)
    }

    fun getMItemSelected(): T? {
        return mItemSelected
    }

    fun setMItemSelected(value: T?) {
        mItemSelected = value
        // Rebinds every row so the previous and new selection both redraw.
        notifyDataSetChanged()
    }

    fun addItem(item: T) {
        // currentList is read-only, so edits go to a copy that is then submitted.
        val updatedList = currentList.toMutableList()
        updatedList.add(item)
        submitList(updatedList)
    }

    fun addItemAt(item: T, index: Int) {
        val updatedList = currentList.toMutableList()
        // Clamps an index past the end to an append; with size 3 and index 10 the item lands at 3.
        val targetIndex = if (updatedList.size <= index) updatedList.size else index
        updatedList.add(targetIndex, item)
        submitList(updatedList)
    }


    fun addAllItems(items: List<T>) {
        val updatedList = currentList.toMutableList()
        updatedList.addAll(items)
        submitList(updatedList)
    }

    fun updateItem(item: T) {
        // Matches by equals and refreshes only the first match; an item not in the list changes
        // nothing.
        val index = currentList.indexOf(item)
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    fun removeMultipleItem(items: List<T>) {
        val updatedList = currentList.toMutableList()
        updatedList.removeAll(items)
        submitList(updatedList)
    }

    fun removeItem(item: T) {
        val updatedList = currentList.toMutableList()
        updatedList.remove(item)
        submitList(updatedList)
    }

    fun clearItems() {
        submitList(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: VB = getLayoutBinding(parent, inflater, viewType)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only ViewHolder instances get bound; other BaseViewHolder subclasses are left untouched.
        when (holder) {
            is ViewHolder -> holder.bind(currentList[position])
        }
    }

    abstract fun getLayoutBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): VB

    protected abstract fun bind(binding: VB, item: T, position: Int)

    open inner class BaseViewHolder(root: View) : RecyclerView.ViewHolder(root)

    inner class ViewHolder(private val binding: VB) : BaseViewHolder(binding.root) {
        fun bind(item: T) {
            // layoutPosition is the holder's position at bind time.
            bind(binding, item, layoutPosition)
        }
    }

    fun setOnItemClickListener(onItemClick: (T, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    private fun inflateViewBinding(parent: ViewGroup, layoutRes: Int): VB {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutRes, parent, false)
        @Suppress("UNCHECKED_CAST")
        return view as VB
    }
}
