/*
 * Single-layout RecyclerView adapter that holds its binding as a plain ViewDataBinding, so one
 * class serves any generated binding without a binding type parameter. Once context, layoutId,
 * bindingVariable and items are set, each row is inflated from layoutId and its item is bound
 * through bindingVariable. Clicks report the clicked view, its position and the item found at that
 * position in items.
 */
package com.velvadex.lib_base.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class CommonSimpleMultiAdapter<T> : RecyclerView.Adapter<CommonSimpleMultiAdapter.MyViewHolder>() {

    lateinit var context: Context
    var layoutId: Int = 0
    var bindingVariable: Int = 0
    lateinit var items: List<T>
    var itemClickListener: ((View, Int, T) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        holder.binding.setVariable(bindingVariable, items[position])
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            // The item is looked up again from items at click time, so the listener receives
            // whatever list element sits at that position.
            itemClickListener?.invoke(it, position, items[position])
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder keeps the untyped binding so onBindViewHolder can set variables on a layout of
     * any generated binding class.
     */
    open class MyViewHolder : RecyclerView.ViewHolder {

        val binding: ViewDataBinding

        constructor(dataBinding: ViewDataBinding) : super(dataBinding.root) {
            binding = dataBinding
        }
    }
}
