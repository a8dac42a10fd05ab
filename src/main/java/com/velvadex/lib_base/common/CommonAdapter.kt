/*
 * RecyclerView adapter that inflates one data-binding layout per row and binds each list item to a
 * single binding variable. Callers must set context, layoutId, bindingVariable and items before
 * the adapter is attached, because onCreateViewHolder, onBindViewHolder and getItemCount read them
 * directly. Row clicks are forwarded to itemClickListener with the row's binding and position.
 */
package com.velvadex.lib_base.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class CommonAdapter<T, B: ViewDataBinding> : RecyclerView.Adapter<DataBindingViewHolder<B>>() {

    lateinit var context: Context
    var layoutId: Int = 0
    var bindingVariable: Int = 0
    lateinit var items: List<T>
    var itemClickListener: ((B, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<B> {
        val binding: B = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId,
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<B>,
        position: Int
    ) {
        // Running pending bindings right away makes the row show its new item before it is drawn,
        // not a frame later.
        holder.binding.setVariable(bindingVariable, items[position])
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            // The listener gets the binding so it can change row variables, and the following
            // executePendingBindings applies those changes at once.
            itemClickListener?.invoke(holder.binding, position)
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
