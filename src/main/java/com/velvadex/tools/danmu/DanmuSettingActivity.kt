/*
 * Simple screen whose back button closes it and whose copy button opens DanmuShowActivity with
 * only the typed text.
 */
package com.velvadex.tools.danmu

import android.os.Bundle
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.databinding.ActivityDanmuSettingBinding
import extensions.setDebouncedClickListener

class DanmuSettingActivity : BaseViewBindingActivity<ActivityDanmuSettingBinding, BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            back.setDebouncedClickListener {
                finish()
            }
            copy.setDebouncedClickListener {
                // Only content is passed, so the defaults in start apply: 10f speed, 56f size,
                // white text on black.
                DanmuShowActivity.start(
                    this@DanmuSettingActivity, contentText.text.toString()
                )
            }
        }
    }

    companion object
}
