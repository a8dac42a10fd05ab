/*
 * Stores the Application and follows activity lifecycle callbacks. One queue holds activities
 * between create and destroy, and another holds those between start and stop. Start and stop
 * counters set whether the app is in background. init must run first, because the other members
 * are lateinit until then.
 */
package com.velvadex.lib_base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps the application and tracks its created and started activities.
 */
object AppManager {

    var views: MutableMap<String, View> = HashMap()

    lateinit var application: Application
    /**
     * Holds activities that are started and not yet stopped, in the order they started.
     */
    lateinit var stack: ConcurrentLinkedQueue<Activity>
    /**
     * Holds activities that are created and not yet destroyed, so it can also contain stopped
     * activities.
     */
    lateinit var aliveStack: ConcurrentLinkedQueue<Activity>
    private var startedCount = 0
    private var stoppedCount = 0
    var inBackground = false

    /**
     * Call this once from the Application before anything reads application, stack or aliveStack.
     */
    fun init(application: Application) {
        this.application = application
        stack = ConcurrentLinkedQueue<Activity>()
        aliveStack = ConcurrentLinkedQueue<Activity>()
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                aliveStack.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                aliveStack.remove(activity)
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityStarted(activity: Activity) {
                // When A opens B, B's start brings started to 2 before A's stop brings stopped to
                // 1, so the app stays in foreground across the switch.
                startedCount++
                inBackground = startedCount <= stoppedCount
                stack.add(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // The counters never decrease. The app is in background once every start has a
                // stop, e.g. started 3, stopped 3, and in foreground again at the next start.
                stoppedCount++
                inBackground = startedCount <= stoppedCount
                stack.remove(activity)
            }
        })
    }
}
