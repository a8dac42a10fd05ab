/*
 * Full-screen marquee display. Its companion start() packs content, speed, size and colors into
 * intent extras under fixed keys, and initView reads them back under the same keys and applies
 * them to marqueeText before starting it.
 */
package com.velvadex.tools.danmu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.lib_base.utils.AppManager
import com.velvadex.tools.databinding.ActivityDanmuShowBinding
import extensions.setDebouncedClickListener

class DanmuShowActivity : BaseViewBindingActivity<ActivityDanmuShowBinding, BaseViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        immersiveBar()
        binding.back.setDebouncedClickListener {
            finish()
        }
        val content = intent.getStringExtra("content") ?: ""
        // These fallbacks apply only to intents built without the extra. start() always puts every
        // key, so its own defaults, such as 10f speed, are what arrive.
        val speed = intent.getFloatExtra("speed", 15f)
        val size = intent.getFloatExtra("size", 56f)
        val textColor = intent.getIntExtra("textColor", Color.WHITE)
        val bgColor = intent.getIntExtra("backgroundColor", Color.BLACK)
        binding.apply {
            rootLayout.setBackgroundColor(bgColor)
            marqueeText.text = content
            // size is taken as sp and converted to pixels with the application's display metrics;
            // with a scaled density of 2, 56f becomes 112f.
            marqueeText.setTextSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, size, AppManager.application.resources.displayMetrics
                )
            )
            marqueeText.setTextColor(textColor)
            marqueeText.setSpeed(speed)
            marqueeText.startRollingDefault()
        }
    }

    companion object {
        fun start(
            context: Context,
            content: String,
            speed: Float = 10f,
            size: Float = 56f,
            textColor: Int = Color.WHITE,
            backgroundColor: Int = Color.BLACK,
        ) {
            // These key strings must match the ones read in initView, or the values silently fall
            // back to defaults.
            val intent = Intent(context, DanmuShowActivity::class.java)
            intent.putExtra("content", content)
            intent.putExtra("speed", speed)
            intent.putExtra("size", size)
            intent.putExtra("textColor", textColor)
            intent.putExtra("backgroundColor", backgroundColor)
            context.startActivity(intent)
        }
    }
}
