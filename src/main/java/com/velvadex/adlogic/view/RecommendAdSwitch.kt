/*
 * Built from XML with attributes. init fills in default text, loads the stored choice and then
 * writes each toggle back.
 */
package com.velvadex.adlogic.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.velvadex.adlogic.utils.SharedPrefsHelper
import com.velvadex.lib_gromore.R

/**
 * The user's switch for recommended ads; it starts on and keeps the user's choice in the store.
 */
class RecommendAdSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    init {
        // Text set in the layout is kept; only a switch without text gets the default string.
        if (text.isNullOrEmpty()) {
            setText(R.string.recommend_ad_switch)
        }
        // Set before the listener is attached, so restoring the stored value writes nothing back.
        isChecked = SharedPrefsHelper.preferences().getBoolean(SP_RECOMMEND_AD, true)
        setOnCheckedChangeListener { _, checked ->
            SharedPrefsHelper.preferences().putBoolean(SP_RECOMMEND_AD, checked)
        }
    }

    companion object {
        private const val SP_RECOMMEND_AD = "sp_recommend_ad"
    }
}
