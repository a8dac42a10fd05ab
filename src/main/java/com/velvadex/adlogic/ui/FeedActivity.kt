/*
 * Shows a feedback screen whose submit button is also a hidden way into a test-mode menu. Ten taps
 * on submit open a password dialog. Its confirm button sends the password through a cached
 * ApiService, and a correct password opens a second dialog. That dialog either turns on ad test
 * mode or wipes stored data, and both choices end by relaunching the app and killing the process.
 */
package com.velvadex.adlogic.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velvadex.adlogic.http.ApiService
import com.velvadex.adlogic.http.HttpUtil
import com.velvadex.adlogic.utils.SharedPrefsHelper
import com.velvadex.lib_gromore.R
import kotlin.system.exitProcess

class FeedActivity : AppCompatActivity() {

    /**
     * Counts submit taps for the life of this activity instance and is never reset, so the
     * password dialog opens on the tenth tap only.
     */
    private var tapCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedweb)
        findViewById<View>(R.id.bt_commit).setOnClickListener {
            // Blank input only shows a prompt and keeps the screen open, while any text counts as
            // submitted and finishes the activity; both cases still count toward the ten taps.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_content).text.toString())) {
                Toast.makeText(this@FeedActivity, "请输入反馈内容！", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@FeedActivity, "反馈成功，谢谢您的反馈！", Toast.LENGTH_SHORT)
                        .show()
                finish()
            }
            // 连续点击 10 次后弹出密码验证框
            tapCount++
            if (tapCount == 10) {
                showVerifyDialog()
            }
        }
        // The safe calls let a layout without the contact view or web view skip that setup;
        // tapping the contact view opens the dialer with the number filled in, without placing the
        // call.
        findViewById<TextView>(R.id.contactTv)?.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:" + "4000000000")
            }
            startActivity(intent)
        }
        findViewById<WebView>(R.id.server_wv)?.apply {
            loadUrl("https://cdn.support.example/tccc/cserver2.html")
        }
    }

    private fun showVerifyDialog() {
        // Tapping outside is turned off, so this dialog closes only through cancel or a correct
        // password.
        val dialog = BridgeBaseDialog(this, R.layout.dialog_verify_psw)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            // 获取控件并设置事件监听器
            dialog.rootView.findViewById<TextView>(R.id.tv_cancel).apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            dialog.rootView.findViewById<TextView>(R.id.tv_confirm).apply {
                setOnClickListener {
                    val input = dialog.findViewById<EditText>(R.id.et_input)
                    val password = input?.text.toString()
                    val client = HttpUtil.okHttpClient()
                    // 按接口缓存 ApiService 实例
                    var apiService = HttpUtil.serviceCache()[242249529]
                    // The service is built against the test host only on the first confirm and is
                    // stored under the numeric key, so later taps reuse it.
                    if (apiService == null) {
                        apiService = HttpUtil.buildRetrofit("https://test.service.example", client)
                                .create(ApiService::class.java)
                        HttpUtil.serviceCache()[242249529] = apiService
                    }
                    // A password counts as correct only when the response code is 200 and the
                    // body's own code is 0; any other result shows the wrong-password toast and
                    // leaves the dialog open.
                    val liveData = (apiService as ApiService).verifyPassword(password)
                    // Each confirm tap adds another observer, tied to this activity's lifecycle, so
                    // it is removed when the activity is destroyed.
                    liveData.observe(this@FeedActivity) { response ->
                        if (response.code == 200 && response.data?.code == 0) {
                            // 密码正确，关闭对话框
                            dialog.dismiss()
                            showTestModeDialog()
                            Toast.makeText(this@FeedActivity, "密码正确", Toast.LENGTH_SHORT).show()
                        } else {
                            // 密码错误
                            Toast.makeText(this@FeedActivity, "密码错误", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        dialog.show()
    }

    private fun showTestModeDialog() {
        val dialog = BridgeBaseDialog(this, R.layout.dialog_choose_test_mode)
        dialog.setOnShowListener {
            // 获取控件并设置事件监听器
            dialog.rootView.findViewById<TextView>(R.id.tv_content).apply {
                setOnClickListener {
                    dialog.dismiss()
                    // Both preferences are written before restartApp, so the relaunched process
                    // starts in self-test mode.
                    SharedPrefsHelper.preferences().putBoolean("sp_test_advertise", true)
                    SharedPrefsHelper.preferences().putString("sp_attribution_method", "selfTest")
                    restartApp()
                }
            }

            dialog.rootView.findViewById<TextView>(R.id.tv_input).apply {
                setOnClickListener {
                    dialog.dismiss()
                    // Clearing runs before the restart, so the new process starts with no
                    // preferences, cache or files.
                    clearCaches()
                    restartApp()
                }
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun clearCaches() {
        SharedPrefsHelper.preferences().clear()
        cacheDir?.deleteRecursively()
        filesDir?.deleteRecursively()
    }
    private fun restartApp() {

        try {
            // The task-clearing flags make the relaunch replace the current back stack rather than
            // add to it.
            val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
            if (intent?.component != null) {
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
            // The activity finishes, the new task starts, and then this process is killed, so the
            // app comes back in a fresh process; if any step throws, the app keeps running and
            // asks the user to restart it by hand.
            finish()
            startActivity(intent)
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(10)
        } catch (e: Exception) {
            Toast.makeText(this, "请杀掉APP重新进入", Toast.LENGTH_SHORT).show()
        }
    }

    companion object

}
