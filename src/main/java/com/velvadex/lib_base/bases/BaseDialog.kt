/*
 * Dialog base that shows a subclass-supplied data binding and configures its window before the
 * default creation runs. The window is centred and full width, with a transparent background, the
 * set height and dim, and an optional animation. Touches outside do not cancel it.
 */
package com.velvadex.lib_base.bases

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import com.velvadex.lib_base.R
import callback.Callback

// ComponentDialog implements getLifecycle() against the older Java LifecycleOwner, which the
// compiler no longer matches to the Kotlin lifecycle property; the method is there at run time.
@Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED")
open class BaseDialog<DB : ViewDataBinding> protected constructor(context: Context) : AppCompatDialog(context) {

    /**
     * Must be set by the subclass before onCreate, which reads binding.root.
     */
    protected lateinit var binding: DB

    protected var dimAmount = 0f
    /**
     * Passed unchanged to setLayout as the window height, so constants such as WRAP_CONTENT also
     * work. Set these fields before onCreate.
     */
    protected var height = 0
    protected var animationEnabled = false
    var onBackPressedCallback: Callback<Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(dimAmount)
            if (animationEnabled) setWindowAnimations(R.style.dialog_anim)
        }
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedCallback?.invoke()
        }
        // Returning super's result leaves the event unconsumed, so the dialog's own back handling
        // still follows the callback.
        return super.onKeyDown(keyCode, event)
    }
}
