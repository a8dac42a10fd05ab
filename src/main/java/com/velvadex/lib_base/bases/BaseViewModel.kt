package com.velvadex.lib_base.bases

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * The base classes create it through its public no-arg constructor and add it as an observer of
 * their lifecycle.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver
