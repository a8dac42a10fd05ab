/*
 * Inflates the layout once when constructed, then shows it bare, with no title and no window
 * background.
 */
package com.velvadex.adlogic.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * A dialog showing one layout, without a title; rootView is that layout's root.
 */
class BridgeBaseDialog(context: Context, @LayoutRes layoutId: Int) : Dialog(context) {

    /**
     * Inflated with no parent, so the root's own layout_ attributes are not applied.
     */
    val rootView: View = LayoutInflater.from(context).inflate(layoutId, null)

    init {
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
