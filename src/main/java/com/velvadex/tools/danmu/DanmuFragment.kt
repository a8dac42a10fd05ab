/*
 * Collects marquee text settings from the user and launches the full-screen display with them.
 * Tapping a speed or size label stores a fixed number in one shared DanmuSetttingBean and moves
 * the highlight, and checking a color button copies that button's fill color into the same bean.
 * The send button checks the text field, stores the content, reports the bean and passes all five
 * values to DanmuShowActivity.start.
 */
package com.velvadex.tools.danmu

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.ColorInt
import com.hjq.shape.view.ShapeRadioButton
import com.velvadex.lib_base.bases.BaseFragment
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.R
import com.velvadex.tools.databinding.FragmentDanmuBinding
import extensions.reportObject
import extensions.setDebouncedClickListener

class DanmuFragment : BaseFragment<FragmentDanmuBinding, BaseViewModel>() {

    /**
     * Mutable holder for the values sent to the display screen. Its defaults of 15f speed and 64f
     * size differ from the 10f and 56f defaults in DanmuShowActivity.start, which has no effect
     * here because every field is passed explicitly.
     */
    data class DanmuSetttingBean(
        var content: String = "",
        var speed: Float = 15f,
        var size: Float = 64f,
        @ColorInt var textColor: Int = Color.WHITE,
        @ColorInt var backgroundColor: Int = Color.BLACK,
    )

    /**
     * One instance per fragment, written by every listener below and read only when the send
     * button is tapped.
     */
    private val setting = DanmuSetttingBean()

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // These flags only set the highlight, not setting's values. textSpeedTv2 maps to 15f
            // and textSizeTv2 to 64f, which equal the default speed and size.
            textSpeedLabel2.isSelected = true
            textSizeLabel2.isSelected = true
            // These radio buttons are checked before the group listeners are attached, so no
            // callback runs and textColor and backgroundColor keep their white and black defaults.
            textRadio1.isChecked = true
            bgRadio1.isChecked = true
            textSpeedLabel1.setOnClickListener {
                selectSpeed(textSpeedLabel1)
            }
            textSpeedLabel2.setOnClickListener {
                selectSpeed(textSpeedLabel2)
            }
            textSpeedLabel3.setOnClickListener {
                selectSpeed(textSpeedLabel3)
            }
            textSizeLabel1.setOnClickListener {
                selectSize(textSizeLabel1)
            }
            textSizeLabel2.setOnClickListener {
                selectSize(textSizeLabel2)
            }
            textSizeLabel3.setOnClickListener {
                selectSize(textSizeLabel3)
            }
            textColorGroup.setOnCheckedChangeListener { _, checkedId ->
                val radioButton = binding.root.findViewById<ShapeRadioButton>(checkedId)
                // The color comes from the checked button's shape fill, so the layout's drawable
                // decides each option's value.
                setting.textColor = radioButton.shapeDrawableBuilder.solidColor
            }
            bgColorGroup.setOnCheckedChangeListener { _, checkedId ->
                val radioButton = binding.root.findViewById<ShapeRadioButton>(checkedId)
                setting.backgroundColor = radioButton.shapeDrawableBuilder.solidColor
            }
            danmuButton.setDebouncedClickListener {
                // Null or empty text shows a toast and launches nothing; text made only of spaces
                // passes this check.
                if (danmuEditText.text.isNullOrEmpty()) {
                    showToast("请输入文字")
                } else {
                    setting.content = danmuEditText.text.toString()
                    // content is stored before reportObject(), so the reported setting includes it.
                    setting.reportObject()
                    DanmuShowActivity.start(
                        requireContext(), setting.content, setting.speed,
                        setting.size, setting.textColor, setting.backgroundColor
                    )
                }
            }
        }
    }

    private fun selectSpeed(view: TextView) {
        // The clicked label is highlighted first. The branch chosen by its id then sets speed and
        // clears two other labels, and any id other than textSpeedTv1 or textSpeedTv2 falls
        // through to 20f.
        view.isSelected = true
        when (view.id) {
            R.id.textSpeedTv1 -> {
                setting.speed = 10f
                binding.textSpeedLabel2.isSelected = false
                binding.textSpeedLabel3.isSelected = false
            }

            R.id.textSpeedTv2 -> {
                setting.speed = 15f
                binding.textSpeedLabel1.isSelected = false
                binding.textSpeedLabel3.isSelected = false
            }

            else -> {
                setting.speed = 20f
                binding.textSpeedLabel2.isSelected = false
                binding.textSpeedLabel1.isSelected = false
            }
        }
    }

    private fun selectSize(view: TextView) {
        // Same scheme as selectSpeed: textSizeTv1 gives 48f, textSizeTv2 gives 64f, and any other
        // id gives 88f.
        view.isSelected = true
        when (view.id) {
            R.id.textSizeTv1 -> {
                setting.size = 48f
                binding.textSizeLabel2.isSelected = false
                binding.textSizeLabel3.isSelected = false
            }

            R.id.textSizeTv2 -> {
                setting.size = 64f
                binding.textSizeLabel1.isSelected = false
                binding.textSizeLabel3.isSelected = false
            }

            else -> {
                setting.size = 88f
                binding.textSizeLabel1.isSelected = false
                binding.textSizeLabel2.isSelected = false
            }
        }
    }
}
