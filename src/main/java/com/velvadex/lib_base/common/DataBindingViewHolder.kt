/*
 * ViewHolder that keeps the generated binding so adapters can set variables and reach its root
 * view.
 */
package com.velvadex.lib_base.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingViewHolder<B : ViewDataBinding> : RecyclerView.ViewHolder {

    val binding: B

    constructor(binding: B) : super(binding.root) {
        this.binding = binding
    }

}
