/*
 * Shows the device's current network state as a list of label and value rows. initView asks
 * NetworkUtils for each status once, turns the booleans into fixed display strings, and hands the
 * rows to the inner RecycleAdapter. The list is a snapshot: nothing refreshes it while the screen
 * stays open.
 */
package com.velvadex.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.databinding.ActivityNetworkInfoBinding
import com.velvadex.tools.databinding.ItemNetworkInfoBinding
import extensions.setDebouncedClickListener

class NetworkInfoActivity : BaseViewBindingActivity<ActivityNetworkInfoBinding, BaseViewModel>() {

    companion object {

    }

    override fun initView(savedInstanceState: Bundle?) {
        immersiveBar()

        // Each let maps a boolean status to one of two labels, so every row value is a String.
        var net = NetworkUtils.isConnected().let {
            if (it) "已经连接" else "未连接"
        }

        var mobileData = NetworkUtils.getMobileDataEnabled().let {
            if (it) "已经打开" else "未打开"
        }

        var wifi = NetworkUtils.getWifiEnabled().let {
            if (it) "已经打开" else "未打开"
        }

        var usingMobileData = NetworkUtils.isMobileData().let {
            if (it) "是" else "否"
        }

        var usingWifi = NetworkUtils.isWifiConnected().let {
            if (it) "是" else "否"
        }

        // The operator name is shown as returned, with no label mapping.
        var operatorName = NetworkUtils.getNetworkOperatorName()

        // The array order sets the row order on screen: six rows, with connection first and
        // operator last.
        val list = arrayOf(
            NetInfoBean("网络连接", net),
            NetInfoBean("移动数据", mobileData),
            NetInfoBean("WiFi开关", wifi),
            NetInfoBean("正在使用移动数据", usingMobileData),
            NetInfoBean("正在使用WiFi数据", usingWifi),
            NetInfoBean("运营商", operatorName),
        ).asList()

        binding.back.setDebouncedClickListener {
            onBackPressed()
        }

        // The adapter holds this fixed list, so getItemCount is always six and the rows never
        // change.
        binding.recyclerView.adapter = RecycleAdapter(list)

    }

    inner class RecycleAdapter(private val items:List<NetInfoBean>): RecyclerView.Adapter<RecycleAdapter.ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
            // Keeps the bound NetInfoBean on the row view, replacing it whenever the holder is
            // recycled for another position.
            holder.itemView.tag = item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemNetworkInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Holds the inflated row binding so bind only sets text on existing views.
         */
        inner class ViewHolder(val binding: ItemNetworkInfoBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(item: NetInfoBean) {
                binding.apply {
                    keyText.text = item.key
                    valueText.text = item.value
                }
            }
        }
    }

    /**
     * A row model: the label shown in keyText and the value shown in valueText.
     */
    data class NetInfoBean(val key: String, val value:String)
}
