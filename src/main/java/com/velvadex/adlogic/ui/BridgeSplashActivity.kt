package com.velvadex.adlogic.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope

import com.velvadex.adbridge.AdBridge
import com.velvadex.adbridge.createFullContainer
import com.velvadex.adlogic.attibution.AttriUnit
import com.velvadex.adlogic.attibution.AttributionTracker
import com.velvadex.adlogic.onlineconfig.OnlineHelper
import com.velvadex.adlogic.report.EventReporter
import com.velvadex.adlogic.utils.AppStartTracker
import com.velvadex.adlogic.utils.isRemovable
import com.velvadex.lib_gromore.AdManager
import com.velvadex.lib_gromore.InterstitialAdManager
import com.velvadex.lib_gromore.R
import com.velvadex.lib_gromore.RewardAdManager
import com.velvadex.lib_gromore.SplashAdManager

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BridgeSplashActivity : BridgeImmBarActivity() {

    private val maxRetries = 2
    private lateinit var splashPlacementId_first: Pair<String, String>
    /**
     * Counts down once per attribution callback; with 2, the second failed attempt gives up and
     * opens the main screen.
     */
    private var retryCount = maxRetries
    private var splashShown = false
    private var isPaused = false
    private lateinit var activity: Activity
    private var mainLaunched = false
    private var splashJob: Job? = null
    private var fromDeeplink = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private var shortcutType: Int = -1  // -1 表示非快捷方式启动
    private val onlineConfigFetched = AtomicBoolean()
    var fromNotification: Boolean = false
    private var barJob: Job? = null  // 进度条 Job

    /**
     * 从指定进度启动进度条任务
     * @param process 起始进度（0-100），默认从头开始
     */
    private fun startBarJob(process: Int = 0) {
        // 取消旧任务
        barJob?.cancel()
        // 启动时长较短时加快进度条
        val delayTime = if (AppStartTracker.startupDuration(this) < 200) 10L else 100L
        // 启动新任务：创建一个新的进度条主循环
        barJob = lifecycleScope.launch {
            val total = 100
            val remaining = total - process
            // Starting at 0 this runs 100 steps, about 10 s at 100 ms a step or 1 s at 10 ms; from
            // 40 it runs 60 steps, about 6 s.
            repeat(remaining) {
                val currentProgress = process + it + 1
                findViewById<ProgressBar>(R.id.bar_splash)?.progress = currentProgress
                delay(delayTime)
            }
            // When the bar finishes and no splash ad is on screen, the app goes to the main
            // screen, so a failed or slow ad never blocks it.
            if (!splashShown) {
                jumpToMain()
            }
        }
    }

    protected open fun onSplashAdResult(isFirstAd: Boolean) {
        // 开屏广告展示回调，子类可重写
    }

    protected abstract val mainActivity: Class<out Activity>
    protected abstract fun dismissPrivacyDialogIfNeed()

    private fun loadAds() {
        val flavor = AdBridge.flavor
        val rewardPlacement = if (RewardAdManager.isNewUser()) {
            flavor.rewardPlacementId_first3Times to "新人前三次激励视频广告"
        } else {
            flavor.rewardPlacementId to "激励视频广告"
        }
        val interstitialPlacement = if (InterstitialAdManager.isNewUser()) {
            flavor.insertHalfPlacementId_first3Times to "新人前三次插屏广告"
        } else {
            flavor.insertHalfPlacementId to "插屏广告"
        }
        AdManager.preloadAds(this, rewardPlacement, interstitialPlacement)
    }

    /**
     * 运行归因任务
     */
    private fun runAttribution() {
        val adSparkAppId = AdBridge.flavor.adSparkAppId
        if (AdManager.isAdEnabled()) {
            if (!fromDeeplink) {
                AttriUnit.attribute(activity, adSparkAppId)
            }
            // 记录启动时间
            AppStartTracker.recordStart(this)
            createShortcuts()
            // 加载并播放开屏广告
            loadSplashAd()
            // 在线参数只初始化一次
            if (!onlineConfigFetched.get()) {
                OnlineHelper.fetchConfig()
                onlineConfigFetched.set(true)
            }
        } else {
            // 带重试的归因：失败且重试次数用完时进入主界面，否则重新执行
            AttriUnit.attributeWithRetry(activity, adSparkAppId) { success ->
                retryCount--
                if (!success && retryCount <= 0) {
                    jumpToMain()
                } else {
                    runAttribution()
                }
            }
        }
    }

    protected fun reportLaunchSource() {
        // Order sets precedence: notification, then deeplink, then shortcut, then default.
        val launchSource = when {
            fromNotification -> "点击通知栏"
            fromDeeplink -> "通过dplink"
            shortcutType != -1 -> {
                // 有快捷方式，根据类型显示
                val shortName = when (shortcutType) {
                    0 -> "超值福利"
                    1 -> "垃圾待清理"
                    2 -> "卸载或移除"
                    else -> "卸载或移除"
                }
                "icon长按快捷方式-$shortName"
            }
            else -> {
                // 非快捷方式启动，真正的默认启动
                "默认方式启动"
            }
        }
        EventReporter.report("冷启动", launchSource)
    }

    protected fun clickAgree() {
        // The bridge is started before the flag is set; the privacy dialog is closed only on the
        // first agreement.
        if (!AdBridge.isPrivacyAgree) {
            AdBridge.start(application)
            AdBridge.isPrivacyAgree = true
            // 同步关闭隐私弹窗，若未展示则不影响
            dismissPrivacyDialogIfNeed()
        }
        EventReporter.report("冷启动", "弹窗同意后")

        // Shortcut type 0, 1 or 2 comes from the shortcut intents built in createShortcuts; -1
        // means not a shortcut launch.
        shortcutType = intent.getIntExtra("shortcut_type", -1)
        fromNotification = intent.getBooleanExtra("from_notification", false)
        reportLaunchSource()

        val flavor = AdBridge.flavor
        startBarJob()  // 无需参数，从0开始
        if (flavor.adSparkAppId.isNotEmpty()) {
            // 只有当启动时长不少于200时才执行归因和启动开屏广告
            if (AppStartTracker.startupDuration(this) >= 200) {
                AttributionTracker.attributeOnce(this, flavor.adSparkAppId)
                startSplashJob()
            }
        }
    }

    private fun loadSplashAd() {
        val flavor = AdBridge.flavor
        // 普通开屏广告配置（用作降级选项）
        val splashPlacementId_second = if (SplashAdManager.isNewUser()) {
            AdBridge.flavor.splashPlacementId_first3Times to "新人前三次开屏广告"
        } else {
            AdBridge.flavor.splashPlacementId to "开屏广告"
        }
        // Only the first ad uses the deeplink placement; the follow-up ad always uses the regular
        // one.
        splashPlacementId_first = if (fromDeeplink) {
            flavor.splashPlacementId_dplink to "deeplink新人开屏"
        } else {
            splashPlacementId_second
        }
        var adShowCount = 0
        val adContainer = createFullContainer(activity)
        SplashAdManager.loadAndShowAd(
            activity,
            splashPlacementId_first,
            splashPlacementId_second,
            adContainer,
            removeAd = true,
            onShow = {
                splashShown = true
                barJob?.cancel()  // 广告已展示，提前结束进度条
                adShowCount++
                onSplashAdResult(true)
            },
            onClose = {
                // 预加载激励和插屏广告
                loadAds()
                splashShown = false
                startBarJob(40)
                SplashAdManager.showCachedAd(
                    activity,
                    splashPlacementId_second,
                    splashPlacementId_second,
                    adContainer,
                    removeAd = false,
                    onShow = {
                        splashShown = true
                        barJob?.cancel()  // 广告已展示，提前结束进度条
                        adShowCount++
                        onSplashAdResult(false)
                    },
                    onClose = {
                        EventReporter.report("冷启动", "展示广告完毕", adShowCount)
                        jumpToMain()
                    }
                )
            }
        )
    }

    private fun jumpToMain() {
        // Jumps while paused or destroyed are dropped; mainLaunched is set either way, so
        // onResume tries a dropped jump again.
        mainLaunched = true
        if (!isDestroyed && !isPaused) {
            startActivity(
                Intent(activity, mainActivity).apply {
                    // Launch source extras are passed on so the main screen sees the same source.
                    putExtra("fromDeeplink", fromDeeplink)
                    putExtra("shortcut_type", shortcutType)
                    putExtra("from_notification", fromNotification)
                }
            )
            finish()
        }
    }

    private fun createShortcuts() {
        // Dynamic shortcuts exist from API 25 (N_MR1) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // 创建快捷方式
            // 获取应用的默认 Intent
            val intent = packageManager.getLaunchIntentForPackage(packageName)!!.apply {
                putExtra("from_shortcut", true)
                // 添加 FLAG_ACTIVITY_CLEAR_TOP 标志
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // 超值福利（对应快捷方式类型0）
            val shortcut = ShortcutInfoCompat.Builder(this, "redpack_withdraw")
                .setShortLabel("超值福利")
                .setIcon(IconCompat.createWithResource(this, R.drawable.shortcut_redpack))
                .setIntent(Intent(intent).apply { putExtra("shortcut_type", 0) })
                .build()

            // 垃圾待清理（对应快捷方式类型1）
            val shortcut2 = ShortcutInfoCompat.Builder(this, "redpack_clean")
                .setShortLabel("垃圾待清理")
                .setIcon(IconCompat.createWithResource(this, R.drawable.shortcut_clean))
                .setIntent(Intent(intent).apply { putExtra("shortcut_type", 1) })
                .build()

            // 卸载或移除（对应快捷方式类型2）
            val shortcut3 = ShortcutInfoCompat.Builder(this, "install_me")
                .setShortLabel(if (isRemovable()) "移除" else "卸载")
                .setIcon(IconCompat.createWithResource(this, R.drawable.shortcut_uninstall))
                .setIntent(Intent(intent).apply { putExtra("shortcut_type", 2) })
                .build()

            // Adding ids that already exist updates those shortcuts, so repeated runs do not pile
            // up entries.
            ShortcutManagerCompat.addDynamicShortcuts(this, listOf(shortcut, shortcut2, shortcut3))
        }
    }

    // 开屏页屏蔽返回键
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        activity = this@BridgeSplashActivity
        AppStartTracker.markLaunch()
        fromDeeplink = intent.getBooleanExtra("fromDeeplink", false)
        val para = if (fromDeeplink) "从dplink进入" else "常规进入"
        EventReporter.report("冷启动", "打开闪屏页-$para")
        EventReporter.report("冷启动", "启动源-${referrer}")
        // 未同意隐私协议时先查归因，归因成功则跳过弹窗
        if (!AdBridge.isPrivacyAgree) {
            EventReporter.report("冷启动", "同意隐私弹窗前查归因")
            // A failed check leaves the privacy dialog path in charge.
            AttriUnit.attributeBeforePrivacy(activity) { success ->
                if (success) {
                    EventReporter.report("冷启动", "归因上跳过弹窗")
                    clickAgree()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // 标记暂停，阻止跳转操作
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // 恢复时重置状态，允许跳转
        isPaused = false
        // 若 mainLaunched 为 true 但仍在当前页，重新处理
        if (mainLaunched) {
            if (AdManager.isAdEnabled()) {
                startBarJob()  // 无需参数，从0开始
                startSplashJob()
            } else {
                jumpToMain()
            }
        }
    }

    private fun startSplashJob() {
        // 先取消已有任务，避免重复启动
        splashJob?.cancel()
        splashJob = lifecycleScope.launch {
            runAttribution()
        }
    }

    companion object

}
