package com.velvadex.adlogic.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's own screens (the main screen and the agreement pages).
 */
open class BridgeBaseAdActivity : AppCompatActivity()
