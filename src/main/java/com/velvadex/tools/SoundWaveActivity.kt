/*
 * Screen whose content comes from its layout; initView calls immersiveBar() and makes the back
 * button finish the activity through a debounced click listener.
 */
package com.velvadex.tools

import android.os.Bundle
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.databinding.ActivitySoundWaveBinding
import extensions.setDebouncedClickListener

/**
 * Hosts DanmuFragment, which the layout adds.
 */
class SoundWaveActivity : BaseViewBindingActivity<ActivitySoundWaveBinding, BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        immersiveBar()
        binding.back.setDebouncedClickListener {
            finish()
        }
    }
}
