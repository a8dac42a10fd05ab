/*
 * Multi-layout RecyclerView adapter in which each item reports its own type. RecyclerView passes
 * that type to onCreateViewHolder, which uses it as an index into layoutIds to pick the layout to
 * inflate. context, layoutIds, bindingVariable and items must be set before use, and every layout
 * is bound through the same variable id. Clicks report the clicked view and its position.
 */
package com.velvadex.lib_base.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class CommonMultiAdapter<T: CommonMultiAdapter.MultiItem, B: ViewDataBinding> : RecyclerView.Adapter<DataBindingViewHolder<B>>() {

    lateinit var context: Context
    lateinit var layoutIds: List<Int>
    var bindingVariable: Int = 0
    lateinit var items: List<T>
    var itemClickListener: ((View, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<B> {
        // viewType indexes layoutIds directly, so item types must run from 0 to layoutIds.size -
        // 1. For example, an item of type 1 inflates layoutIds[1].
        val binding: B = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutIds[viewType],
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<B>,
        position: Int
    ) {
        holder.binding.setVariable(bindingVariable, items[position])
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            itemClickListener?.invoke(it, position)
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return  items[position].type
    }

    /**
     * Items implement this so getItemViewType can read their layout index.
     */
    interface MultiItem {
        var type: Int
    }

}
