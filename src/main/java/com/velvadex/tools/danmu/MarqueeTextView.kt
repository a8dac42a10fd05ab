/*
 * Draws the text itself in onDraw without calling TextView's own drawing, and moves the start x,
 * offset, by speed each frame while rolling.
 */
package com.velvadex.tools.danmu

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Draws its text on one line, moving it from the right edge to the left by speed pixels per
 * frame, and starts again from the right once the text has left the view.
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * Pixels per frame; zero until setSpeed is called, so the text stays still.
     */
    private var speed = 0f
    private var offset = 0f
    private var rolling = false
    private var restart = false

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    /**
     * The size is in pixels, unlike TextView's own setTextSize(float), which takes sp.
     */
    override fun setTextSize(size: Float) {
        // Calls the two-argument TextView overload, so it does not recurse.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun startRollingDefault() {
        rolling = true
        restart = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val content = text.toString()
        // With width 1080, a 300-pixel text and speed 5, offset falls by 5 per frame from 1080 and
        // resets once it drops below -300, after 277 steps.
        if (restart || offset < -paint.measureText(content)) {
            offset = width.toFloat()
            restart = false
        }
        paint.color = currentTextColor
        val metrics = paint.fontMetrics
        // ascent is negative, so with height 100, ascent -30 and descent 8 the baseline is 61 and
        // the glyphs span 31 to 69, centred on 50.
        canvas.drawText(content, offset, (height - metrics.ascent - metrics.descent) / 2, paint)
        if (rolling) {
            offset -= speed
            postInvalidateOnAnimation()
        }
    }
}
