/*
 * Subclasses call super.onCreate before adding content, so the window is already edge to edge when
 * they lay out.
 */
package com.velvadex.adlogic.ui

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * Base of the full-screen ad-layer screens: the content reaches under a transparent status bar.
 */
open class BridgeImmBarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false lets content draw behind the system bars; the subclass handles insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
